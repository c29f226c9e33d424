/*
 * Binds NewsActivity's seven view fields to required views looked up by id in the source view,
 * after the base binding has run. The loading cover is bound as a plain View and the other six
 * fields by their concrete widget types. The unbind method throws on a second call, nulls every
 * field and then clears the base bindings.
 */
package international.gg.lottozambia;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class NewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The cover field is a plain View, so it needs no type cast. NewsActivity only fades it out.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared first, so a repeated call hits the exception above.
    this.target = null;

    target.title = null;
    target.date = null;
    target.webView = null;
    target.swipe = null;
    target.scrollView = null;
    target.cover = null;
    target.image = null;

    super.unbind();
  }
}
