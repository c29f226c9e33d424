/*
 * Binds the footer holder's show-tickets and print buttons and its draw date text to views found
 * by id in the inflated footer layout; unbind clears the three fields and the holder reference and
 * throws if it has already run.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class GratefulActivityAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private GratefulActivityAdapter.ViewHolderFooter target;

  public GratefulActivityAdapter$ViewHolderFooter_ViewBinding(
      GratefulActivityAdapter.ViewHolderFooter target, View source) {
    this.target = target;

    // A missing id or wrong widget type fails here, while the holder is constructed, not later at
    // bind time.
    target.showMeMyTicketsB = Utils.findRequiredViewAsType(source, R.id.showMeMyTicketsB, "field 'showMeMyTicketsB'", Button.class);
    target.printB = Utils.findRequiredViewAsType(source, R.id.printB, "field 'printB'", Button.class);
    target.drawDateTV = Utils.findRequiredViewAsType(source, R.id.drawDateTV, "field 'drawDateTV'", TextView.class);
  }

  @Override
  public void unbind() {
    GratefulActivityAdapter.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showMeMyTicketsB = null;
    target.printB = null;
    target.drawDateTV = null;
  }
}
