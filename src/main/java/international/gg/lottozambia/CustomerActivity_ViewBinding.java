/*
 * Connects CustomerActivity's view fields to the views of its layout and later releases them. The
 * constructor runs the parent binding first, then looks up each id in source and stores the view
 * in the matching field. unbind reverses this, and the stored activity reference lets it run only
 * once.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class CustomerActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private CustomerActivity activity;

  public CustomerActivity_ViewBinding(CustomerActivity target, View source)
  {
    super(target, source);

    this.activity = target;

    // A required lookup: a missing id fails here with the quoted field name in the message, rather
    // than leaving a null field to fail later.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", EditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastNameET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", EditText.class);
    target.nameError = Utils.findRequiredViewAsType(source, R.id.nameError, "field 'nameError'", TextView.class);
    target.lastNameError = Utils.findRequiredViewAsType(source, R.id.lastNameError, "field 'lastNameError'", TextView.class);
    target.phoneError = Utils.findRequiredViewAsType(source, R.id.phoneError, "field 'phoneError'", TextView.class);
    target.emailError = Utils.findRequiredViewAsType(source, R.id.emailError, "field 'emailError'", TextView.class);
    target.saveB = Utils.findRequiredViewAsType(source, R.id.saveB, "field 'saveB'", Button.class);
  }

  @Override 
  public void unbind()
  {
    CustomerActivity target = this.activity;

    if (target == null) 
      throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so that a second unbind call hits the exception above.
    this.activity = null;

    target.cover = null;
    target.swipe = null;
    target.formError = null;
    target.nameET = null;
    target.lastNameET = null;
    target.phoneET = null;
    target.emailET = null;
    target.nameError = null;
    target.lastNameError = null;
    target.phoneError = null;
    target.emailError = null;
    target.saveB = null;

    // The parent's fields are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
