/*
 * Fills DepositActivity's view fields from the inflated layout and routes taps on makeDeposit to
 * onMakeDepositClicked through a debounced listener. The constructor runs the base class binding
 * first. unbind reverses each step: it nulls the fields, removes the listener and then lets the
 * base class clear its own fields, and it may run only once.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.world.R;

public class DepositActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DepositActivity target;

  /**
   * Kept so unbind can still remove the click listener after target.makeDeposit has been nulled.
   */
  private View makeDepositView;

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that message.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.amountError = Utils.findRequiredViewAsType(source, R.id.amountError, "field 'amountError'", TextView.class);
    target.paymentFeeLabel = Utils.findRequiredViewAsType(source, R.id.paymentFeeLabel, "field 'paymentFeeLabel'", TextView.class);
    target.paymentFeeTV = Utils.findRequiredViewAsType(source, R.id.paymentFeeTV, "field 'paymentFeeTV'", TextView.class);
    target.receiveLabel = Utils.findRequiredViewAsType(source, R.id.receiveLabel, "field 'receiveLabel'", TextView.class);
    target.receiveTV = Utils.findRequiredViewAsType(source, R.id.receiveTV, "field 'receiveTV'", TextView.class);
    target.amountET = Utils.findRequiredViewAsType(source, R.id.amountET, "field 'amountET'", EditText.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    // The view is looked up once and shared by the field and the click handler, so the description
    // names both.
    View view = Utils.findRequiredView(source, R.id.makeDeposit, "field 'makeDeposit' and method 'onMakeDepositClicked'");
    target.makeDeposit = Utils.castView(view, R.id.makeDeposit, "field 'makeDeposit'", Button.class);
    makeDepositView = view;
    // DepositActivity.disableDeposit later replaces this listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMakeDepositClicked();
      }
    });
    target.currencyTV = Utils.findRequiredViewAsType(source, R.id.currencyTV, "field 'currencyTV'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
    target.phoneError = Utils.findRequiredViewAsType(source, R.id.phoneError, "field 'phoneError'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // A second unbind throws instead of working on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.list = null;
    target.formError = null;
    target.amountError = null;
    target.paymentFeeLabel = null;
    target.paymentFeeTV = null;
    target.receiveLabel = null;
    target.receiveTV = null;
    target.amountET = null;
    target.cover = null;
    target.makeDeposit = null;
    target.currencyTV = null;
    target.phoneET = null;
    target.phoneError = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    makeDepositView.setOnClickListener(null);
    makeDepositView = null;

    super.unbind();
  }
}
