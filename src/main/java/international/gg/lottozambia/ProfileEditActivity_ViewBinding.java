/*
 * Connects ProfileEditActivity to its layout: the constructor finds each view by id, checks its
 * type and writes it into the activity's fields, then hooks five clickable views to onViewClicked.
 * Those five views are also kept here so unbind can remove their listeners. The base binding runs
 * first in the constructor and last in unbind, while unbind clears every field and listener
 * declared here.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import international.gg.world.R;

/**
 * Extends the base binding so views shared with BaseActivity are bound by super before the ones
 * below.
 */
public class ProfileEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
     */
    private ProfileEditActivity target;
    /**
     * Click targets kept only so unbind can detach their listeners; of these only the birthday
     * view is also stored in an activity field.
     */
    private View birthdayButton;
    private View phoneEditButton;
    private View emailEditButton;
    private View saveButton;
    private View passwordEditButton;

    /**
     * Each lookup throws with the quoted field or method named in its message when the id is
     * absent or the view has another type, so a layout lacking any of these ids cannot be bound.
     */
    public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
        super(target, source);
        this.target = target;
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
        target.nameError = Utils.findRequiredViewAsType(source, R.id.nameError, "field 'nameError'", TextView.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", EditText.class);
        target.lastNameError = Utils.findRequiredViewAsType(source, R.id.lastNameError, "field 'lastNameError'", TextView.class);
        target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastNameET'", EditText.class);
        target.addressError = Utils.findRequiredViewAsType(source, R.id.addressError, "field 'addressError'", TextView.class);
        target.addressET = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressET'", EditText.class);
        target.addressError2 = Utils.findRequiredViewAsType(source, R.id.addressError2, "field 'addressError2'", TextView.class);
        target.birthdayError = Utils.findRequiredViewAsType(source, R.id.birthdayError, "field 'birthdayError'", TextView.class);
        target.address2ET = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2ET'", EditText.class);
        target.cityError = Utils.findRequiredViewAsType(source, R.id.cityError, "field 'cityError'", TextView.class);
        target.cityET = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityET'", EditText.class);
        target.postalError = Utils.findRequiredViewAsType(source, R.id.postalError, "field 'postalError'", TextView.class);
        target.countryAC = Utils.findRequiredViewAsType(source, R.id.countryAC, "field 'countryAC'", AutoCompleteTextView.class);
        target.stateAC = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateAC'", AutoCompleteTextView.class);
        target.stateError = Utils.findRequiredViewAsType(source, R.id.stateError, "field 'stateError'", TextView.class);
        target.postalET = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postalET'", EditText.class);
        target.timezoneError = Utils.findRequiredViewAsType(source, R.id.timezoneError, "field 'timezoneError'", TextView.class);
        target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
        target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
        target.timezoneAC = Utils.findRequiredViewAsType(source, R.id.timezoneAC, "field 'timezoneAC'", AutoCompleteTextView.class);
        target.imgContact = Utils.findRequiredViewAsType(source, R.id.imgContact, "field 'imgContact'", ImageView.class);
        View view;
        // The birthday view is found once as a plain View, then cast for the field and given the
        // click listener, so the field and the listener share one view.
        view = Utils.findRequiredView(source, R.id.birthday, "field 'birthdayTV' and method 'onViewClicked'");
        target.birthdayTV = Utils.castView(view, R.id.birthday, "field 'birthdayTV'", TextView.class);
        birthdayButton = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so fast repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cover and divider are bound as plain Views, with no type check.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.emailFL = Utils.findRequiredViewAsType(source, R.id.emailFL, "field 'emailFL'", FlexboxLayout.class);
        target.phoneFL = Utils.findRequiredViewAsType(source, R.id.phoneFL, "field 'phoneFL'", FlexboxLayout.class);
        target.passwordFL = Utils.findRequiredViewAsType(source, R.id.passwordFL, "field 'passwordFL'", FlexboxLayout.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        // phoneEdit, emailEdit, saveB and passwordEdit have no activity field; only their
        // listeners are set, each forwarding to onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.phoneEdit, "method 'onViewClicked'");
        phoneEditButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.emailEdit, "method 'onViewClicked'");
        emailEditButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveB, "method 'onViewClicked'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.passwordEdit, "method 'onViewClicked'");
        passwordEditButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        final ProfileEditActivity target = this.target;
        // A second call throws, because the first has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines any access to these views in the activity meets null.
        target.swipe = null;
        target.phone = null;
        target.email = null;
        target.formError = null;
        target.nameError = null;
        target.nameET = null;
        target.lastNameError = null;
        target.lastNameET = null;
        target.addressError = null;
        target.addressET = null;
        target.addressError2 = null;
        target.birthdayError = null;
        target.address2ET = null;
        target.cityError = null;
        target.cityET = null;
        target.postalError = null;
        target.countryAC = null;
        target.stateAC = null;
        target.stateError = null;
        target.postalET = null;
        target.timezoneError = null;
        target.male = null;
        target.female = null;
        target.genderRadioGroup = null;
        target.timezoneAC = null;
        target.imgContact = null;
        target.birthdayTV = null;
        target.cover = null;
        target.emailFL = null;
        target.phoneFL = null;
        target.passwordFL = null;
        target.divider = null;

        // Each listener is an anonymous class that holds the activity, so removing it means the
        // views no longer reach the activity.
        birthdayButton.setOnClickListener(null);
        birthdayButton = null;
        phoneEditButton.setOnClickListener(null);
        phoneEditButton = null;
        emailEditButton.setOnClickListener(null);
        emailEditButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
        passwordEditButton.setOnClickListener(null);
        passwordEditButton = null;

        // Base-class bindings are cleared last, the reverse of the constructor, which bound them
        // first.
        super.unbind();
    }
}
