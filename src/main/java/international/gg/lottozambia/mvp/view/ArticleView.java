package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.Article;

/**
 * Shows one article: ArticlePresenter's view. A failed load goes to showError.
 */
public interface ArticleView extends ErrorManagerView {

  void showArticle(Article article);
}
