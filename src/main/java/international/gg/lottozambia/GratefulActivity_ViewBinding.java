/*
 * Binds GratefulActivity's list and swipe fields to required views found by id in the source view,
 * after the base binding has run. The unbind method throws if the bindings were already cleared,
 * nulls both fields and only then lets the base binding clear its own fields.
 */
package international.gg.lottozambia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class GratefulActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GratefulActivity target;

  public GratefulActivity_ViewBinding(GratefulActivity target, View source) {
    super(target, source);

    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GratefulActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.list = null;
    target.swipe = null;

    super.unbind();
  }
}
