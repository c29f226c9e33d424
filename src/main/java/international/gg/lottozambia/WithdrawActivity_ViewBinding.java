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
  private WithdrawActivity target22;

  private View makeWithdrawalView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target22, View source) {
    super(target22, source);

    this.target22 = target22;

    target22.formError = Utils.findRequiredViewAsType(source,
        R.id.formError, "field 'formError'", TextView.class);
    target22.amountError = Utils.findRequiredViewAsType(source,
        R.id.amountError, "field 'amountError'", TextView.class);
    target22.swipe = Utils.findRequiredViewAsType(source,
        R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target22.amountET = Utils.findRequiredViewAsType(source,
        R.id.amountET, "field 'amountET'", EditText.class);
    View view;
    // The button is bound both as a field and as the click target for onMakeWithdrawalClicked.
    view = Utils.findRequiredView(source, R.id.makeWithdrawal, "field 'makeWithdrawal' and method 'onMakeWithdrawalClicked'");
    target22.makeWithdrawal = Utils.castView(view,
        R.id.makeWithdrawal, "field 'makeWithdrawal'", TextView.class);
    // Kept so unbind can remove the click listener.
    makeWithdrawalView = view;
    // The debouncing listener ignores clicks arriving in the same main-thread frame. This works on
    // top of the activity's own in-progress flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target22.onMakeWithdrawalClicked();
      }
    });
    target22.list = Utils.findRequiredViewAsType(source,
        R.id.list, "field 'list'", RecyclerView.class);
    target22.cover = Utils.findRequiredView(source,
        R.id.cover, "field 'cover'");
    target22.currencyTV = Utils.findRequiredViewAsType(source,
        R.id.currencyTV, "field 'currencyTV'", TextView.class);
    // The layout id is phone, while the field is phoneET.
    target22.phoneET = Utils.findRequiredViewAsType(source,
        R.id.phone, "field 'phoneET'", EditText.class);
    target22.phoneError = Utils.findRequiredViewAsType(source,
        R.id.phoneError, "field 'phoneError'", TextView.class);
    target22.paymentFeeLabel = Utils.findRequiredViewAsType(source,
        R.id.paymentFeeLabel, "field 'paymentFeeLabel'", TextView.class);
    target22.paymentFeeTV = Utils.findRequiredViewAsType(source,
        R.id.paymentFeeTV, "field 'paymentFeeTV'", TextView.class);
    target22.receiveLabel = Utils.findRequiredViewAsType(source,
        R.id.receiveLabel, "field 'receiveLabel'", TextView.class);
    target22.receiveTV = Utils.findRequiredViewAsType(source,
        R.id.receiveTV, "field 'receiveTV'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target22 = this.target22;
    if (target22 == null) throw new IllegalStateException("Bindings already cleared.");

    // The target is cleared first, so a repeat unbind hits the exception above.
    this.target22 = null;

    target22.formError = null;
    target22.amountError = null;
    target22.swipe = null;
    target22.amountET = null;
    target22.makeWithdrawal = null;
    target22.list = null;
    target22.cover = null;
    target22.currencyTV = null;
    target22.phoneET = null;
    target22.phoneError = null;
    target22.paymentFeeLabel = null;
    target22.paymentFeeTV = null;
    target22.receiveLabel = null;
    target22.receiveTV = null;

    // Removes the listener so the button stops holding a reference to the activity.
    makeWithdrawalView.setOnClickListener(null);
    makeWithdrawalView = null;

    super.unbind();
  }
}
