package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.CustomersView;

import javax.inject.Inject;

/**
 * Loads the user's customers page by page: a reload starts from the first page, and the next
 * page is asked for only after the last one arrived and while there is one. A reload is always
 * sent, so a screen that missed an answer can start again.
 */
public class CustomersPresenter extends BasePresenter<CustomersView> {

  private final Paging paging = new Paging();

  @Inject
  public CustomersPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadCustomers(boolean reload) {
    int page = paging.next(reload);
    if (page == 0) {
      return;
    }
    call(api.getCustomers(page),
        (view, response) -> {
          paging.loaded(page, page >= response.getMeta().getLastPage());
          view.showCustomers(response, reload);
        },
        (view, error) -> paging.failed());
  }

  public void loadNextPage() {
    loadCustomers(false);
  }
}
