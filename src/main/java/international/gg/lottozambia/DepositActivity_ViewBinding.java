package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.c.b;
import butterknife.c.c;

import international.gg.world.R;

/**
 * Binds DepositActivity's views by id and routes taps on makeDeposit to onMakeDepositClicked.
 */
public class DepositActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepositActivity target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View makeDepositView;

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipe = c.b(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.list = c.b(source, R.id.list, "field 'list'", RecyclerView.class);
    target.formError = c.b(source, R.id.formError, "field 'formError'", TextView.class);
    target.amountError = c.b(source, R.id.amountError, "field 'amountError'", TextView.class);
    target.paymentFeeLabel = c.b(source, R.id.paymentFeeLabel, "field 'paymentFeeLabel'", TextView.class);
    target.paymentFeeTV = c.b(source, R.id.paymentFeeTV, "field 'paymentFeeTV'", TextView.class);
    target.receiveLabel = c.b(source, R.id.receiveLabel, "field 'receiveLabel'", TextView.class);
    target.receiveTV = c.b(source, R.id.receiveTV, "field 'receiveTV'", TextView.class);
    target.amountET = c.b(source, R.id.amountET, "field 'amountET'", EditText.class);
    target.cover = c.a(source, R.id.cover, "field 'cover'");
    // makeDeposit is both a bound field and a click target, so one lookup serves both.
    View view = c.a(source, R.id.makeDeposit, "field 'makeDeposit' and method 'onMakeDepositClicked'");
    target.makeDeposit = c.a(view, R.id.makeDeposit, "field 'makeDeposit'", Button.class);
    makeDepositView = view;
    // DepositActivity.closeDrawer later replaces this listener with null.
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onMakeDepositClicked();
      }
    });
    target.currencyTV = c.b(source, R.id.currencyTV, "field 'currencyTV'", TextView.class);
    target.phoneET = c.b(source, R.id.phone, "field 'phoneET'", EditText.class);
    target.phoneError = c.b(source, R.id.phoneError, "field 'phoneError'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views after unbind.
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

    makeDepositView.setOnClickListener(null);
    makeDepositView = null;

    super.unbind();
  }
}
