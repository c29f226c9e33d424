/*
 * Links a LotteriesForRulesRecyclerViewAdapter.ViewHolder to the logo, name, date, jackpot,
 * horizontal list and results button of one row, and releases them. The constructor resolves each
 * of the six views by id in source and stores it in the holder. unbind clears the same fields and
 * the target, and a second unbind throws.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class LotteriesForRulesRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteriesForRulesRecyclerViewAdapter.ViewHolder target;

  public LotteriesForRulesRecyclerViewAdapter$ViewHolder_ViewBinding(
      LotteriesForRulesRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of a different class. The
    // row layout must therefore provide all six views with these ids and types.
    target.logoIV = Utils.findRequiredViewAsType(source, R.id.logoIV, "field 'logoIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.jackpotTV = Utils.findRequiredViewAsType(source, R.id.jackpotTV, "field 'jackpotTV'", TextView.class);
    target.horizontalList = Utils.findRequiredViewAsType(source, R.id.horizontalList, "field 'horizontalList'", RecyclerView.class);
    target.showResultsB = Utils.findRequiredViewAsType(source, R.id.showResultsB, "field 'showResultsB'", Button.class);
  }

  @Override
  public void unbind() {
    LotteriesForRulesRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the holder's fields, so the check above turns any repeated unbind
    // into an exception.
    this.target = null;

    target.logoIV = null;
    target.nameTV = null;
    target.dateTV = null;
    target.jackpotTV = null;
    target.horizontalList = null;
    target.showResultsB = null;
  }
}
