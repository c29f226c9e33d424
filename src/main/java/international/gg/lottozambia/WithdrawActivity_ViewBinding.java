/*
 * Binds WithdrawActivity's fourteen annotated views by id and routes clicks on the withdrawal
 * button to onMakeWithdrawalClicked. unbind nulls every bound field, detaches that click listener,
 * and then hands off to the base unbind.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.world.R;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after target.makeWithdrawal
   * has been nulled.
   */
  private View makeWithdrawalView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    target.formError = Utils.findRequiredViewAsType(source,
        R.id.formError, "field 'formError'", TextView.class);
    target.amountError = Utils.findRequiredViewAsType(source,
        R.id.amountError, "field 'amountError'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source,
        R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.amountET = Utils.findRequiredViewAsType(source,
        R.id.amountET, "field 'amountET'", EditText.class);
    View view;
    // A single lookup serves both the field and the click binding, so an error for a missing view
    // names both.
    view = Utils.findRequiredView(source, R.id.makeWithdrawal, "field 'makeWithdrawal' and method 'onMakeWithdrawalClicked'");
    target.makeWithdrawal = Utils.castView(view,
        R.id.makeWithdrawal, "field 'makeWithdrawal'", TextView.class);
    makeWithdrawalView = view;
    // The debouncing listener drops a click that follows another too closely;
    // WithdrawActivity.disableWithdrawal replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMakeWithdrawalClicked();
      }
    });
    target.list = Utils.findRequiredViewAsType(source,
        R.id.list, "field 'list'", RecyclerView.class);
    target.cover = Utils.findRequiredView(source,
        R.id.cover, "field 'cover'");
    target.currencyTV = Utils.findRequiredViewAsType(source,
        R.id.currencyTV, "field 'currencyTV'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source,
        R.id.phone, "field 'phoneET'", EditText.class);
    target.phoneError = Utils.findRequiredViewAsType(source,
        R.id.phoneError, "field 'phoneError'", TextView.class);
    target.paymentFeeLabel = Utils.findRequiredViewAsType(source,
        R.id.paymentFeeLabel, "field 'paymentFeeLabel'", TextView.class);
    target.paymentFeeTV = Utils.findRequiredViewAsType(source,
        R.id.paymentFeeTV, "field 'paymentFeeTV'", TextView.class);
    target.receiveLabel = Utils.findRequiredViewAsType(source,
        R.id.receiveLabel, "field 'receiveLabel'", TextView.class);
    target.receiveTV = Utils.findRequiredViewAsType(source,
        R.id.receiveTV, "field 'receiveTV'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second call fails because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.formError = null;
    target.amountError = null;
    target.swipe = null;
    target.amountET = null;
    target.makeWithdrawal = null;
    target.list = null;
    target.cover = null;
    target.currencyTV = null;
    target.phoneET = null;
    target.phoneError = null;
    target.paymentFeeLabel = null;
    target.paymentFeeTV = null;
    target.receiveLabel = null;
    target.receiveTV = null;

    // Detaching the listener stops a later click from calling into the released activity.
    makeWithdrawalView.setOnClickListener(null);
    makeWithdrawalView = null;

    super.unbind();
  }
}
