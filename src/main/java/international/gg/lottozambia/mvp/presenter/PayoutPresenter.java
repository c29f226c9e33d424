package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.PayoutView;

import javax.inject.Inject;

/**
 * Loads tickets by token, from a scanned code or a row, and pays them out.
 */
public class PayoutPresenter extends BasePresenter<PayoutView> {

  @Inject
  public PayoutPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /** A scanned code is the ticket's token. */
  public void handleScanResult(String code) {
    loadTicket(code);
  }

  public void loadTicket(String token) {
    call(api.getTicket(token), PayoutView::onTicketResult, PayoutView::onTicketError);
  }

  /** Moves a won ticket's prize to the balance, once. */
  public void payout(String token) {
    call(api.payout(token), PayoutView::onPayoutResult, PayoutView::onTicketError);
  }

  /** Tells the server the ticket was shown (printed) to its buyer. */
  public void markTicketViewed(String token) {
    call(api.markTicketViewed(token), PayoutView::onDataChanged, null);
  }
}
