/*
 * Finds the ball row and the three text views of a prize breakdown row in its inflated view, and
 * nulls them again on unbind. The constructor fills ballsLL, jackpotTV, matchTV and winnersTV;
 * unbind drops its target reference before clearing them.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class PrizeBreakdownRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrizeBreakdownRecyclerViewAdapter.ViewHolder target;

  public PrizeBreakdownRecyclerViewAdapter$ViewHolder_ViewBinding(
      final PrizeBreakdownRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a mismatched view class throws, naming
    // the field.
    target.ballsLL = Utils.findRequiredViewAsType(source, R.id.ballsLL, "field 'ballsLL'", LinearLayout.class);
    target.jackpotTV = Utils.findRequiredViewAsType(source, R.id.jackpotTV, "field 'jackpotTV'", TextView.class);
    target.matchTV = Utils.findRequiredViewAsType(source, R.id.matchTV, "field 'matchTV'", TextView.class);
    target.winnersTV = Utils.findRequiredViewAsType(source, R.id.winnersTV, "field 'winnersTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PrizeBreakdownRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballsLL = null;
    target.jackpotTV = null;
    target.matchTV = null;
    target.winnersTV = null;
  }
}
