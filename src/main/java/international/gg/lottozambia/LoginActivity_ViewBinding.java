/*
 * Binds LoginActivity's eight view fields to required views looked up by id in the source view,
 * after the base binding has run. Each lookup names its field, so a missing or wrongly typed view
 * fails with a message that points at that field. The unbind method mirrors the constructor: it
 * refuses a second call, nulls every field and then clears the base bindings.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // LoginActivity disables this view's pull gesture and uses it only as a spinner.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginB, "field 'loginButton'", Button.class);
    target.emailOrPhoneET = Utils.findRequiredViewAsType(source, R.id.emailOrPhoneET, "field 'emailOrPhoneET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
    target.emailOrPhoneError = Utils.findRequiredViewAsType(source, R.id.emailOrPhoneError, "field 'emailOrPhoneError'", TextView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.inputSwitch = Utils.findRequiredViewAsType(source, R.id.inputSwitch, "field 'inputSwitch'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields, so a repeated unbind hits the exception
    // above.
    this.target = null;

    target.swipe = null;
    target.loginButton = null;
    target.emailOrPhoneET = null;
    target.passwordET = null;
    target.passwordError = null;
    target.emailOrPhoneError = null;
    target.formError = null;
    target.inputSwitch = null;

    // The base unbind runs last, after this class's own fields, in the reverse order of the
    // constructor.
    super.unbind();
  }
}
