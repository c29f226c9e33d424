package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.ArticleView;

import javax.inject.Inject;

/**
 * Loads a static article (terms, privacy, contact, about, rules) by its slug.
 */
public class ArticlePresenter extends BasePresenter<ArticleView> {

  @Inject
  public ArticlePresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /** The first article with the slug; none at all counts as a failed load. */
  public void loadArticle(String slug) {
    call(api.getArticles(slug).map(response -> response.getArticles().get(0)),
        ArticleView::showArticle, (view, error) -> view.showError());
  }
}
