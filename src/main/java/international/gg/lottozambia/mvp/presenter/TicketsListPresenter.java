package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.TicketDetailsView;

import javax.inject.Inject;

/**
 * Pages through the signed-in user's tickets, newest first. A first page starts again at page 1;
 * after the last page nothing more is asked for.
 */
public class TicketsListPresenter extends BasePresenter<TicketDetailsView> {

  private int page;
  private boolean lastPageLoaded;

  @Inject
  public TicketsListPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadTickets(boolean firstPage) {
    if (firstPage) {
      page = 0;
      lastPageLoaded = false;
    }
    if (lastPageLoaded) {
      return;
    }
    int next = page + 1;
    call(api.getTickets(next), (view, response) -> {
      page = next;
      lastPageLoaded = response.getLinks() == null || response.getLinks().getNext() == null;
      view.showTickets(response, firstPage);
    }, TicketDetailsView::showError);
  }
}
