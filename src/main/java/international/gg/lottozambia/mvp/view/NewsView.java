package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.News;

/**
 * Shows one news item, the one whose id it names: NewsDetailPresenter's view. A failed load goes
 * to showError.
 */
public interface NewsView extends ErrorManagerView {

  Integer getNewsId();

  void showNews(News news);
}
