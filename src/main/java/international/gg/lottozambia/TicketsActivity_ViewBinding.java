/*
 * Binds the list-screen widgets of TicketsActivity by id into the target's fields, and unbind sets
 * them back to null. The base binding runs first in the constructor and last in unbind. Every
 * lookup is required, so a layout that lacks one of these ids, or holds a view of another class
 * under it, makes binding throw. A second unbind throws IllegalStateException, because target is
 * set to null on the first.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import international.gg.world.R;

public class TicketsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TicketsActivity target;

  public TicketsActivity_ViewBinding(TicketsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The field recyclerView comes from the view with id list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.playNow = Utils.findRequiredViewAsType(source, R.id.playNow, "field 'playNow'", Button.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", FlexboxLayout.class);
    target.toolbarPlay = Utils.findRequiredViewAsType(source, R.id.toolbarPlay, "field 'toolbarPlay'", ImageView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.recyclerView = null;
    target.cover = null;
    target.playNow = null;
    target.emptyView = null;
    target.toolbarPlay = null;
    target.formError = null;

    super.unbind();
  }
}
