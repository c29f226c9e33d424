/*
 * Attaches PasswordActivity's eight view fields by id and routes taps on saveB to onSaveBClicked,
 * after the base binding handles inherited views. unbind reverses this: it clears every field,
 * removes the save listener and then unbinds the base, and it may be called once per binding.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.world.R;

public class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the save button.
   */
  private View viewSaveB;

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.confirmationET = Utils.findRequiredViewAsType(source, R.id.confirmation, "field 'confirmationET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPasswordET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", EditText.class);
    target.newPasswordError = Utils.findRequiredViewAsType(source, R.id.newPasswordError, "field 'newPasswordError'", TextView.class);
    target.confirmationError = Utils.findRequiredViewAsType(source, R.id.confirmationError, "field 'confirmationError'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.saveB, "method 'onSaveBClicked'");
    viewSaveB = view;
    // The debouncing listener drops a click that follows another too closely, which helps keep one
    // double tap from starting two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveBClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.swipe = null;
    target.confirmationET = null;
    target.newPasswordET = null;
    target.passwordET = null;
    target.newPasswordError = null;
    target.confirmationError = null;
    target.passwordError = null;
    target.formError = null;

    viewSaveB.setOnClickListener(null);
    viewSaveB = null;

    super.unbind();
  }
}
