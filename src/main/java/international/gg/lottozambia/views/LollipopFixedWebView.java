package international.gg.lottozambia.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView subclass that, on API 21 and 22, is created with a context from
 * {@link Context#createConfigurationContext(Configuration)}.
 */
public class LollipopFixedWebView extends WebView {

  /**
   * Every constructor passes its context through createCompatContext before the WebView is built.
   */
  public LollipopFixedWebView(Context context) {
    super(createCompatContext(context));
  }

  /**
   * Returns a configuration context on API 21 and 22, otherwise the given context.
   */
  private static Context createCompatContext(Context context) {
    final Context compatContext;
    // The API 17 check guards createConfigurationContext. It always holds when the SDK is 21 or
    // 22, so only those two levels take this branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
            (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)) {
      // Starts from an empty Configuration.
      compatContext = context.createConfigurationContext(new Configuration());
    } else {
      compatContext = context;
    }
    return compatContext;
  }

  public LollipopFixedWebView(Context context, AttributeSet attrs) {
    super(createCompatContext(context), attrs);
  }

  public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
    super(createCompatContext(context), attrs, defStyle);
  }

}
