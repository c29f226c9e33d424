/*
 * Wires a draw row holder's fields to the views of the inflated item by id when constructed: a
 * plain View with id dummy, the date, jackpot and winners text, and the nested numbers list.
 * unbind clears all five and the holder reference; calling it twice throws.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class DrawRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawRecyclerViewAdapter.ViewHolder target;

  public DrawRecyclerViewAdapter$ViewHolder_ViewBinding(DrawRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The dummy view is fetched as a plain View with no type check, while the others must match
    // their declared widget class.
    target.dummy = Utils.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.jackpot = Utils.findRequiredViewAsType(source, R.id.jackpot, "field 'jackpot'", TextView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.winners, "field 'winners'", TextView.class);
    // The field is named list but comes from the id horizontalList.
    target.list = Utils.findRequiredViewAsType(source, R.id.horizontalList, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrawRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dummy = null;
    target.date = null;
    target.jackpot = null;
    target.winners = null;
    target.list = null;
  }
}
