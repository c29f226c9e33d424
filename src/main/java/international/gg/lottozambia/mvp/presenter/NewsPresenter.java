package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.NewsView2;

import javax.inject.Inject;

/**
 * Pages through the news. A reset starts again at page 1; after the last page nothing more is
 * asked for.
 */
public class NewsPresenter extends BasePresenter<NewsView2> {

  private final Paging paging = new Paging();

  @Inject
  public NewsPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadNews(boolean reset) {
    int page = paging.next(reset);
    if (page == 0) {
      return;
    }
    call(api.getNews(page), (view, response) -> {
      paging.loaded(page, response.getNextPageUrl() == null);
      view.showNews(response, reset);
    }, (view, error) -> {
      paging.failed();
      view.showError();
    });
  }
}
