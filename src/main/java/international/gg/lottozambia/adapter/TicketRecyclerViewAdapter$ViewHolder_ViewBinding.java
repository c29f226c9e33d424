/*
 * Finds every view of a ticket row in its inflated layout, and clears them again on unbind. The
 * constructor fills fourteen fields: ten text views for the ticket's name, id, creation time,
 * amount, draw date, status, prize, prize label, customer and customer label, and four buttons for
 * repurchase, details, print and payout. unbind drops its own target reference before nulling each
 * field, so the holder keeps no views after it.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class TicketRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketRecyclerViewAdapter.ViewHolder target;

  public TicketRecyclerViewAdapter$ViewHolder_ViewBinding(
      final TicketRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed, so the layout must contain each id with a matching view
    // class; otherwise binding throws with the quoted field name.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
    target.createdAtTV = Utils.findRequiredViewAsType(source, R.id.createdAtTV, "field 'createdAtTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
    target.drawDateTV = Utils.findRequiredViewAsType(source, R.id.drawDateTV, "field 'drawDateTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.prizeTV = Utils.findRequiredViewAsType(source, R.id.prizeTV, "field 'prizeTV'", TextView.class);
    target.prizelabelTV = Utils.findRequiredViewAsType(source, R.id.prizelabelTV, "field 'prizelabelTV'", TextView.class);
    // The four buttons are looked up as Button; their click handlers are set by
    // TicketRecyclerViewAdapter on each bind.
    target.repurchase = Utils.findRequiredViewAsType(source, R.id.repurchase, "field 'repurchase'", Button.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", Button.class);
    target.printB = Utils.findRequiredViewAsType(source, R.id.printB, "field 'printB'", Button.class);
    target.payoutB = Utils.findRequiredViewAsType(source, R.id.payoutB, "field 'payoutB'", Button.class);
    target.customerTV = Utils.findRequiredViewAsType(source, R.id.customerTV, "field 'customerTV'", TextView.class);
    target.customerLabelTV = Utils.findRequiredViewAsType(source, R.id.customerLabelTV, "field 'customerLabelTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.idTV = null;
    target.createdAtTV = null;
    target.amountTV = null;
    target.drawDateTV = null;
    target.statusTV = null;
    target.prizeTV = null;
    target.prizelabelTV = null;
    target.repurchase = null;
    target.details = null;
    target.printB = null;
    target.payoutB = null;
    target.customerTV = null;
    target.customerLabelTV = null;
  }
}
