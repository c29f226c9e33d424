/*
 * Binds the TransactionActivity detail widgets by id into the target's fields in the constructor
 * and sets them to null in unbind. The base binding is handled first on the way in and last on the
 * way out. Every lookup is required: a layout missing one of these ids, or holding a view of
 * another class under it, makes the constructor throw, and the quoted text names the field in that
 * error.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class TransactionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransactionActivity target;

  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    super(target, source);
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
    target.transactionDateTV = Utils.findRequiredViewAsType(source, R.id.transactionDateTV, "field 'transactionDateTV'", TextView.class);
    target.createdAtTV = Utils.findRequiredViewAsType(source, R.id.createdAtTV, "field 'createdAtTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
    target.valueLabelTV = Utils.findRequiredViewAsType(source, R.id.valueLabelTV, "field 'valueLabelTV'", TextView.class);
    target.valueTV = Utils.findRequiredViewAsType(source, R.id.valueTV, "field 'valueTV'", TextView.class);
    target.feeLabelTV = Utils.findRequiredViewAsType(source, R.id.feeLabelTV, "field 'feeLabelTV'", TextView.class);
    target.feeTV = Utils.findRequiredViewAsType(source, R.id.feeTV, "field 'feeTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.methodTV = Utils.findRequiredViewAsType(source, R.id.methodTV, "field 'methodTV'", TextView.class);
    // cancel is requested as a TextView, so any view of a TextView subclass under this id is
    // accepted.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
  }

  @Override
  public void unbind() {
    TransactionActivity target = this.target;
    // target is set to null first, so a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.idTV = null;
    target.transactionDateTV = null;
    target.createdAtTV = null;
    target.amountTV = null;
    target.valueLabelTV = null;
    target.valueTV = null;
    target.feeLabelTV = null;
    target.feeTV = null;
    target.statusTV = null;
    target.methodTV = null;
    target.cancel = null;
    target.cover = null;

    // The base fields are cleared last, after all of this class's own fields.
    super.unbind();
  }
}
