/*
 * Attaches PhoneActivity's six view fields by id and sends saveB taps to onViewClicked with the
 * tapped view, after the base binding handles inherited views. unbind clears the fields and the
 * save listener before unbinding the base, and throws if called a second time.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.world.R;

public class PhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneActivity target;

  /**
   * Held so unbind can remove the listener it installed.
   */
  private View viewSaveB;

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    super(target, source);
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", EditText.class);
    target.phoneError = Utils.findRequiredViewAsType(source, R.id.phoneError, "field 'phoneError'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    // The description string appears in the exception thrown when saveB is missing.
    View view = Utils.findRequiredView(source, R.id.saveB, "method 'onViewClicked'");
    viewSaveB = view;
    // Debouncing helps keep a quick double tap from sending two changePhone requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipe = null;
    target.phoneET = null;
    target.passwordET = null;
    target.phoneError = null;
    target.passwordError = null;
    target.formError = null;

    // Removing the listener drops the button's reference back to the activity.
    viewSaveB.setOnClickListener(null);
    viewSaveB = null;

    super.unbind();
  }
}
