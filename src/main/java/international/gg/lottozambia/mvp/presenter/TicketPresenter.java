/*
 * Loads a single ticket from the API by its token and routes the result or the error to a
 * PayoutView.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.PayoutView;

import javax.inject.Inject;

/**
 * Loads one ticket, as it now stands, by its token.
 */
public class TicketPresenter extends BasePresenter<PayoutView> {

  @Inject
  public TicketPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadTicket(String token) {
    // onTicketError has an empty default in PayoutView, so an error leaves a view unchanged unless
    // that view overrides it.
    call(api.getTicket(token), PayoutView::onTicketResult, PayoutView::onTicketError);
  }
}
