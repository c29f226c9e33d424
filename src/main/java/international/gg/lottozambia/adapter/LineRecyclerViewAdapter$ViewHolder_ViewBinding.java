/*
 * Links a LineRecyclerViewAdapter.ViewHolder to the six views of one row and later releases them.
 * The constructor looks up each view by resource id inside source and stores it in the holder's
 * field of the same name. unbind nulls those fields and the stored target, so each instance can be
 * unbound once.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class LineRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineRecyclerViewAdapter.ViewHolder target;

  public LineRecyclerViewAdapter$ViewHolder_ViewBinding(LineRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is of another
    // class. A layout without any of these six views therefore fails as soon as the holder is
    // created, not later with a null field.
    target.hitTV = Utils.findRequiredViewAsType(source, R.id.hitTV, "field 'hitTV'", TextView.class);
    target.prizeTV = Utils.findRequiredViewAsType(source, R.id.prizeTV, "field 'prizeTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.hitLabelTV = Utils.findRequiredViewAsType(source, R.id.hitLabelTV, "field 'hitLabelTV'", TextView.class);
    target.prizeLabelTV = Utils.findRequiredViewAsType(source, R.id.prizeLabelTV, "field 'prizeLabelTV'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LineRecyclerViewAdapter.ViewHolder target = this.target;
    // target is copied to a local before the field is cleared so the holder's fields can still be
    // nulled afterwards. A second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hitTV = null;
    target.prizeTV = null;
    target.statusTV = null;
    target.hitLabelTV = null;
    target.prizeLabelTV = null;
    target.list = null;
  }
}
