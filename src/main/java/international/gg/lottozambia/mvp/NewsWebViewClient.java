package international.gg.lottozambia.mvp;

import android.app.Activity;

/**
 * The web view client of a news item: the article pages' client, for the given activity.
 */
public class NewsWebViewClient extends ArticleWebViewClient {

  public NewsWebViewClient(Activity activity) {
    setActivity(activity);
  }
}
