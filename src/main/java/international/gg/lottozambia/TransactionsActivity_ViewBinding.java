/*
 * Binds TransactionsActivity's swipe layout, list, cover view and info text to views in the given
 * source after the base binding has run. unbind clears those fields first and then hands off to
 * the base unbind.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class TransactionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransactionsActivity target;

  public TransactionsActivity_ViewBinding(TransactionsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source,
        R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.cover = Utils.findRequiredView(source,
        R.id.cover, "field 'cover'");
    target.infoTV = Utils.findRequiredViewAsType(source,
        R.id.infoTV, "field 'infoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionsActivity target = this.target;
    // A second unbind finds the target already cleared and fails here rather than nulling fields
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.swipe = null;
    target.recyclerView = null;
    target.cover = null;
    target.infoTV = null;

    super.unbind();
  }
}
