/*
 * Connects ProfileActivity's annotated fields to the views in its layout and routes its four
 * buttons to onViewClicked. The constructor finds each view in source by id and stores the four
 * clickable views so their listeners can be removed later. unbind undoes this: it nulls every
 * field on the activity, removes the click listeners, then lets the base binding release its own
 * fields. ProfileActivity triggers it through its Unbinder in onDestroy.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.world.R;

/**
 * Extends the base binding, so super binds the base activity's views before this class binds its
 * own.
 */
public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it so it can detect a second call.
   */
  private ProfileActivity target;

  /**
   * Kept apart from the activity's Button field so the listener can still be removed after that
   * field is nulled.
   */
  private View profileEditView;

  private View phoneEditView;

  private View emailEditView;

  private View passwordChangeView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the layout or the view has the wrong type.
    // The quoted text names the field in that error.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", TextView.class);
    // The view is fetched once, then cast to Button for the field and also kept untyped for its
    // listener.
    view = Utils.findRequiredView(source, R.id.profileEdit, "field 'profileEdit' and method 'onViewClicked'");
    target.profileEdit = Utils.castView(view, R.id.profileEdit, "field 'profileEdit'", Button.class);
    profileEditView = view;
    // The debouncing listener ignores a rapid second tap, so a double tap does not open two edit
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.postal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postal'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.timezone = Utils.findRequiredViewAsType(source, R.id.timezone, "field 'timezone'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit' and method 'onViewClicked'");
    target.phoneEdit = Utils.castView(view, R.id.phoneEdit, "field 'phoneEdit'", Button.class);
    phoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailEdit, "field 'emailEdit' and method 'onViewClicked'");
    target.emailEdit = Utils.castView(view, R.id.emailEdit, "field 'emailEdit'", Button.class);
    emailEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emailInfo = Utils.findRequiredViewAsType(source, R.id.emailInfo, "field 'emailInfo'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.passwordChange, "field 'passwordChange' and method 'onViewClicked'");
    target.passwordChange = Utils.castView(view, R.id.passwordChange, "field 'passwordChange'", Button.class);
    passwordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.cover = null;
    target.firstName = null;
    target.profileEdit = null;
    target.lastName = null;
    target.address = null;
    target.address2 = null;
    target.city = null;
    target.country = null;
    target.postal = null;
    target.state = null;
    target.timezone = null;
    target.gender = null;
    target.birthday = null;
    target.userId = null;
    target.phone = null;
    target.phoneEdit = null;
    target.email = null;
    target.emailEdit = null;
    target.emailInfo = null;
    target.password = null;
    target.passwordChange = null;

    // Removing the listeners drops their captured reference to the activity.
    profileEditView.setOnClickListener(null);
    profileEditView = null;
    phoneEditView.setOnClickListener(null);
    phoneEditView = null;
    emailEditView.setOnClickListener(null);
    emailEditView = null;
    passwordChangeView.setOnClickListener(null);
    passwordChangeView = null;

    // The base class's fields are cleared last, after this class's own.
    super.unbind();
  }
}
