package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.NewsListResponse;

/**
 * Receives pages of the news list; replaceList is true for a first page.
 */
public interface NewsView2 extends ErrorManagerView {

  void showNews(NewsListResponse newsListResponse, boolean replaceList);
}
