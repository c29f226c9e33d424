package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.protocol.DrawsResponse;
import international.gg.lottozambia.fragments.DrawsFragment;

import javax.inject.Inject;

/**
 * Pages through the draws of the view's lottery, newest first. A reset starts again at page 1. The
 * answer names no next page: a page shorter than per_page is the last, and after it nothing more
 * is asked for.
 */
public class DrawsPresenter extends BasePresenter<DrawsFragment> {

  private final Paging paging = new Paging();

  @Inject
  public DrawsPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadDraws(boolean reset) {
    int page = paging.next(reset);
    if (page == 0) {
      return;
    }
    call(api.getDraws(view.getLotteryId(), page).map(DrawsResponse::setup), (view, response) -> {
      paging.loaded(page, response.getData().size() < Integer.parseInt(response.getPerPage()));
      view.showDraws(response, reset);
    }, (view, error) -> {
      paging.failed();
      view.showError();
    });
  }
}
