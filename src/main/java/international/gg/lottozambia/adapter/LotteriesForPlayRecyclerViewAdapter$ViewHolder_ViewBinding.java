/*
 * Links a LotteriesForPlayRecyclerViewAdapter.ViewHolder to the logo, name, date, jackpot and play
 * button of one row. The constructor looks each view up by id in source and stores it in the
 * holder. unbind nulls those five fields and the target, so it works once per instance.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class LotteriesForPlayRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteriesForPlayRecyclerViewAdapter.ViewHolder target;

  public LotteriesForPlayRecyclerViewAdapter$ViewHolder_ViewBinding(
      LotteriesForPlayRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another class, so every one of these five
    // views must exist in the row layout.
    target.logoIV = Utils.findRequiredViewAsType(source, R.id.logoIV, "field 'logoIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.jackpotTV = Utils.findRequiredViewAsType(source, R.id.jackpotTV, "field 'jackpotTV'", TextView.class);
    target.playB = Utils.findRequiredViewAsType(source, R.id.playB, "field 'playB'", Button.class);
  }

  @Override
  public void unbind() {
    LotteriesForPlayRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    target.logoIV = null;
    target.nameTV = null;
    target.dateTV = null;
    target.jackpotTV = null;
    target.playB = null;
  }
}
