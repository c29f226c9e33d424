/*
 * Binds ArticleActivity's swipe, frame and cover views from the source view after the base
 * constructor binds its own, and clears them in unbind before the base clears its own.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class ArticleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleActivity target;

  public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.swipe = null;
    target.frame = null;
    target.cover = null;

    super.unbind();
  }
}
