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

  private final Paging paging = new Paging();

  @Inject
  public TicketsListPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadTickets(boolean firstPage) {
    int page = paging.next(firstPage);
    if (page == 0) {
      return;
    }
    call(api.getTickets(page), (view, response) -> {
      paging.loaded(page, response.getLinks() == null || response.getLinks().getNext() == null);
      view.showTickets(response, firstPage);
    }, (view, error) -> {
      paging.failed();
      view.showError(error);
    });
  }
}
