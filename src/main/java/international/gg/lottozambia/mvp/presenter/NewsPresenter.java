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

  private int page;
  private boolean lastPageLoaded;

  @Inject
  public NewsPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadNews(boolean reset) {
    if (reset) {
      page = 0;
      lastPageLoaded = false;
    }
    if (lastPageLoaded) {
      return;
    }
    page++;
    call(api.getNews(page), (view, response) -> {
      lastPageLoaded = response.getNextPageUrl() == null;
      view.showNews(response, reset);
    }, (view, error) -> view.showError());
  }
}
