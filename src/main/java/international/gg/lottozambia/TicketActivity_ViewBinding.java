/*
 * Binds the detail-screen widgets of TicketActivity. The constructor looks up each view by id in
 * the given root view and stores it in a field of the target, and unbind sets those fields back to
 * null. The base class binding runs first in the constructor and last in unbind, so its fields are
 * set before this class's own and cleared after them. A binding can be unbound only once, because
 * the target reference is what marks it as still active.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class TicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private TicketActivity target;

  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    super(target, source);
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class under that id, makes the
    // lookup throw, so each id here must exist in the layout inflated before binding. The quoted
    // string names the field in that error.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The field recyclerView is filled from the view with id list, not an id of the same name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.createdAtTV = Utils.findRequiredViewAsType(source, R.id.createdAtTV, "field 'createdAtTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
    target.drawDateTV = Utils.findRequiredViewAsType(source, R.id.drawDateTV, "field 'drawDateTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.prizeTV = Utils.findRequiredViewAsType(source, R.id.prizeTV, "field 'prizeTV'", TextView.class);
    target.drawResultTitle = Utils.findRequiredViewAsType(source, R.id.drawResultTitle, "field 'drawResultTitle'", TextView.class);
    target.prizeLabelTV = Utils.findRequiredViewAsType(source, R.id.prizeLabelTV, "field 'prizeLabelTV'", TextView.class);
    target.lastNumbersRV = Utils.findRequiredViewAsType(source, R.id.lastNumbersRV, "field 'lastNumbersRV'", RecyclerView.class);
    target.repurchase = Utils.findRequiredViewAsType(source, R.id.repurchase, "field 'repurchase'", Button.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.customerTV = Utils.findRequiredViewAsType(source, R.id.customerTV, "field 'customerTV'", TextView.class);
    target.customerLabelTV = Utils.findRequiredViewAsType(source, R.id.customerLabelTV, "field 'customerLabelTV'", TextView.class);
    target.payoutB = Utils.findRequiredViewAsType(source, R.id.payoutB, "field 'payoutB'", Button.class);
  }

  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.recyclerView = null;
    target.cover = null;
    target.idTV = null;
    target.nameTV = null;
    target.createdAtTV = null;
    target.amountTV = null;
    target.drawDateTV = null;
    target.statusTV = null;
    target.prizeTV = null;
    target.drawResultTitle = null;
    target.prizeLabelTV = null;
    target.lastNumbersRV = null;
    target.repurchase = null;
    target.divider = null;
    target.formError = null;
    target.customerTV = null;
    target.customerLabelTV = null;
    target.payoutB = null;

    // The base binding is cleared only after this class's fields, mirroring the order used in the
    // constructor.
    super.unbind();
  }
}
