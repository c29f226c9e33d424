package international.gg.lottozambia.mvp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

/**
 * The web view client of article pages: a link opens in the browser, not in the page, and a
 * finished page is reported through the activity's RulesLoadedViewModel.
 */
public class ArticleWebViewClient extends WebViewClient {

  private Activity activity;

  @Inject
  public ArticleWebViewClient() {
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException ignored) {
      // Nothing can open it: the page stays as it is.
    }
    return true;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (activity instanceof FragmentActivity) {
      ViewModelProviders.of((FragmentActivity) activity).get(RulesLoadedViewModel.class)
          .getRulesLoaded().setValue(true);
    }
  }
}
