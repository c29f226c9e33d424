/*
 * Fetches the news item whose id the attached view reports; the view must be attached before
 * loadNews, since getNewsId is read before the request starts.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.NewsView;

import javax.inject.Inject;

/**
 * Loads the one news item the view names.
 */
public class NewsDetailPresenter extends BasePresenter<NewsView> {

  @Inject
  public NewsDetailPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadNews() {
    call(api.getNewsItem(view.getNewsId()), NewsView::showNews, (view, error) -> view.showError());
  }
}
