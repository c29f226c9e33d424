/*
 * Shows the signed-in user's profile as an editable form and sends changes back through the
 * profile presenter. onCreate binds the views, starts the load and leaves the spinner running.
 * onProfileLoaded then fills the fields, builds the country and timezone pickers and, when a state
 * is stored, asks the states presenter for that country's regions, which arrive in onStatesLoaded.
 * The chosen country, state and timezone are kept as keys in three fields, while text fields are
 * read from the views when Save builds a ProfileUpdateRequest. onResult stores the names in the
 * session and closes the screen; onErrorReceived marks the failing fields.
 */
package international.gg.lottozambia;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.StatesResponse;
import international.gg.lottozambia.mvp.ProfileUpdateRequest;
import international.gg.lottozambia.mvp.UserSession;
import international.gg.lottozambia.mvp.view.AccountHelper;
import international.gg.lottozambia.mvp.view.ProfileCallbacks;
import international.gg.lottozambia.mvp.presenter.ProfilePresenter;
import international.gg.lottozambia.mvp.presenter.StatesPresenter;
import international.gg.lottozambia.views.MessageToast;
import international.gg.world.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the view for both presenters, which are attached in onStart and detached in onStop; the
 * profile presenter is also attached once in onCreate before the first load.
 */
public class ProfileEditActivity extends BaseActivity implements AccountHelper, ProfileCallbacks {
    /**
     * Supplies the account whose balance is refreshed when the profile loads and whose first and
     * last name are overwritten after a successful save.
     */
    @Inject
    UserSession userSession;

    @Inject
    ProfilePresenter profilePresenter;

    @Inject
    StatesPresenter statesPresenter;

    /**
     * Used only as a busy spinner: pulling is disabled in onCreate, spinning is switched on for
     * the load and for each save, and every result callback switches it off.
     */
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;
    /**
     * Shows the top-level message of an error response; clearErrors hides it again before each
     * save.
     */
    @BindView(R.id.formError)
    TextView formError;

    @BindView(R.id.nameError)
    TextView nameError;
    @BindView(R.id.name)
    EditText nameET;

    @BindView(R.id.lastNameError)
    TextView lastNameError;
    @BindView(R.id.lastName)
    EditText lastNameET;

    @BindView(R.id.addressError)
    TextView addressError;
    @BindView(R.id.address)
    EditText addressET;

    @BindView(R.id.addressError2)
    TextView addressError2;
    @BindView(R.id.birthdayError)
    TextView birthdayError;

    @BindView(R.id.address2)
    EditText address2ET;

    @BindView(R.id.cityError)
    TextView cityError;
    @BindView(R.id.city)
    EditText cityET;

    @BindView(R.id.postalError)
    TextView postalError;
    @BindView(R.id.countryAC)
    AutoCompleteTextView countryAC;
    @BindView(R.id.state)
    AutoCompleteTextView stateAC;
    @BindView(R.id.stateError)
    TextView stateError;
    @BindView(R.id.postal)
    EditText postalET;

    @BindView(R.id.timezoneError)
    TextView timezoneError;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;

    @BindView(R.id.timezoneAC)
    AutoCompleteTextView timezoneAC;
    @BindView(R.id.imgContact)
    ImageView imgContact;
    @BindView(R.id.birthday)
    TextView birthdayTV;
    /**
     * Covers the form until the profile has loaded, then fades out in onProfileLoaded.
     */
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.emailFL)
    FlexboxLayout emailFL;
    @BindView(R.id.phoneFL)
    FlexboxLayout phoneFL;
    @BindView(R.id.passwordFL)
    FlexboxLayout passwordFL;
    @BindView(R.id.divider)
    View divider;

    //Used for DatePicker
    private Calendar calendar;
    /**
     * The fixed pattern and US locale keep the birthday text in digits, e.g. 5 March 1990 becomes
     * 05/03/1990; this same text is what Save sends as the birthday.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
            Locale.US);

    /**
     * These hold keys, not display names, taken from the profile's country and timezone maps or
     * the region list; they go into the update request unchanged and stay null until loaded or
     * picked.
     */
    private String selectedTimezone;
    private String selectedState;
    private String selectedCountry;

    private Unbinder unbinder;


    /**
     * Resets every input's background to the normal drawable and hides all error labels, so
     * markings from an earlier failed save do not survive the next attempt; countryAC has no error
     * label and is not reset.
     */
    private void clearErrors() {
        formError.setVisibility(View.GONE);
        nameET.setBackgroundResource(R.drawable.form_input);
        lastNameET.setBackgroundResource(R.drawable.form_input);
        addressET.setBackgroundResource(R.drawable.form_input);
        address2ET.setBackgroundResource(R.drawable.form_input);
        cityET.setBackgroundResource(R.drawable.form_input);
        postalET.setBackgroundResource(R.drawable.form_input);
        stateAC.setBackgroundResource(R.drawable.form_input);
        timezoneAC.setBackgroundResource(R.drawable.form_input);
        birthdayTV.setBackgroundResource(R.drawable.form_input);


        nameError.setVisibility(View.GONE);
        lastNameError.setVisibility(View.GONE);
        addressError.setVisibility(View.GONE);
        addressError2.setVisibility(View.GONE);
        cityError.setVisibility(View.GONE);
        postalError.setVisibility(View.GONE);
        stateError.setVisibility(View.GONE);
        timezoneError.setVisibility(View.GONE);
        birthdayError.setVisibility(View.GONE);
    }

    /**
     * Opens the picker at the date held in calendar, which is today until a stored birthday is
     * loaded or a date is picked.
     */
    private void showBirthdayPicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // On API 21 and 22 the touchable at index 1, and from API 23 the one at index 0, is
        // clicked and its text set to 28dp before the dialog shows; below API 21 the picker is
        // shown unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            TextView textView = (TextView) dialog.getDatePicker().getTouchables().get(1);
            textView.performClick();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            TextView textView = (TextView) dialog.getDatePicker().getTouchables().get(0);
            textView.performClick();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        }
        dialog.show();
    }

    /**
     * Copies the picked date into calendar, so reopening the picker starts there, then rewrites
     * the label; monthOfYear is zero-based like Calendar.MONTH, so 2 means March.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateBirthdayLabel();
    };

    private void updateBirthdayLabel() {
        birthdayTV.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Fills the country picker from the profile's key-to-name map; the adapter holds only names,
     * so each pick is turned back into its key with findKeyByValue.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupCountryInput(ProfileResponse data) {
        Object[] countries = data.getCountries().values().toArray(); //get Country Names
        ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this,
                android.R.layout.simple_spinner_item, countries);

        //AutoCompleteTextView
        countryAC.setThreshold(1);
        countryAC.setAdapter(adapter);
        // If no key matches the picked name, selectedCountry becomes null, and the state field and
        // selectedState are left as they were.
        countryAC.setOnItemClickListener((parent, view, position, id) -> {
            Object country = findKeyByValue(data.getCountries(), adapter.getItem(position));
            selectedCountry = (String) country;
            if (country == null) return;
            // The new state list arrives in onStatesLoaded. The old country's state is dropped
            // until a state of the new one is picked.
            selectedState = null;
            stateAC.setText("");
            statesPresenter.loadStates((String) country);

        });

        // Only the stored country's name is shown here; selectedCountry itself is set later in
        // onProfileLoaded, and only when the stored code is not empty.
        countryAC.setText(data.getCountries().get(data.getCountry()));



        //showing all elements on FOCUS
        countryAC.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }

            // Runs on both gaining and losing focus: when there are countries, any typed filter is
            // cleared (if the field has text) so the full list appears, and the drop-down opens.
            if (data.getCountries().size() > 0) {
                if (!countryAC.getText().toString().equals("")) {
                    adapter.getFilter().filter(null);
                }
                countryAC.showDropDown();
            }
        });
    }



    /**
     * Works like the country picker, but a pick changes only selectedTimezone, and the stored
     * timezone key is copied in at once, so saving without touching this field resends the loaded
     * value.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTimezoneInput(ProfileResponse data) {
        Object[] timezones = data.getTimezones().values().toArray(); //get Time zone Names
        ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this,
                android.R.layout.simple_spinner_item, timezones);

        //AutoCompleteTextView
        timezoneAC.setThreshold(1);
        timezoneAC.setAdapter(adapter);
        timezoneAC.setOnItemClickListener((parent, view, position, id) -> {
            Object timezone = findKeyByValue(data.getTimezones(), adapter.getItem(position));
            // A pick from the list replaces the stored timezone set below.
            selectedTimezone = (String) timezone;
        });

        timezoneAC.setText(data.getTimezones().get(data.getTimezone()));
        selectedTimezone = data.getTimezone();



        //showing all elements on FOCUS
        timezoneAC.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }

            if (data.getTimezones().size() > 0) {
                if (!timezoneAC.getText().toString().equals("")) {
                    adapter.getFilter().filter(null);
                }
                timezoneAC.showDropDown();
            }
        });
    }

    /**
     * Hides the keyboard for each text input and picker in turn; the gender radio group calls it
     * whenever the checked button changes.
     */
    private void hideKeyboards() {
        hideKeyboard(nameET);
        hideKeyboard(lastNameET);
        hideKeyboard(addressET);
        hideKeyboard(address2ET);
        hideKeyboard(cityET);
        hideKeyboard(postalET);
        hideKeyboard(timezoneAC);
        hideKeyboard(countryAC);
        hideKeyboard(stateAC);
    }

    /**
     * Each plain text field hides the keyboard when it loses focus; the country, timezone and
     * state pickers get their own focus listeners later, once their data has arrived.
     */
    private void setupFocusListeners() {
        nameET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        });

        lastNameET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        });

        addressET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        });

        address2ET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        });

        cityET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        });

        postalET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        });

        genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            hideKeyboards();
        });
    }


    /**
     * Views must be bound before injection and before swipe, divider and the row layouts are
     * touched, and calendar must exist before loadProfile so the reply can write the stored
     * birthday into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_drawer);
        unbinder = ButterKnife.bind(this);
        App.getComponent().inject(this);

        drawerOpener.setVisibility(View.GONE);

        swipe.setEnabled(false);


        // The spinner stays on until a profile or error callback switches it off.
        swipe.setRefreshing(true);

        calendar = Calendar.getInstance();

        // With the drawer enabled, the email, phone and password rows and their divider are
        // hidden, so their edit buttons cannot be reached from this screen.
        if (isDrawerEnabled()) {
            divider.setVisibility(View.GONE);
            emailFL.setVisibility(View.GONE);
            phoneFL.setVisibility(View.GONE);
            passwordFL.setVisibility(View.GONE);
        }

        // Attaching here sets the view before loadProfile runs; onStart attaches it again.
        profilePresenter.attachView(ProfileEditActivity.this);
        profilePresenter.loadProfile(true);

        setupFocusListeners();
        super.setupToolbarAndLogo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        profilePresenter.attachView(this);
        statesPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        profilePresenter.detachView(this);
        statesPresenter.detachView(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * No drawer item is handled here; every item returns false.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onStatesLoaded(StatesResponse response) {
        // Rebuilds the state picker for the regions of the country just requested; the adapter
        // shows region names while selectedState keeps the matching region value.
        String[] states = new String[response.getRegions().size()];
        for (int i = 0; i < response.getRegions().size(); i++) {
            states[i] = response.getRegions().get(i).getName();
        }

        ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this,
                android.R.layout.simple_spinner_item, states);

        //AutoCompleteTextView
        stateAC.setThreshold(1);
        stateAC.setAdapter(adapter);
        // Maps the picked name back to its value by scanning every region; when two regions share
        // a name the last one wins, and a null item returns with no change.
        stateAC.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < response.getRegions().size(); i++) {
                if (adapter.getItem(position) == null) return;
                if (adapter.getItem(position).toString().equals(response.getRegions().get(i).getName())) {
                    selectedState = response.getRegions().get(i).getValue();
                }
            }
        });

        //showing all elements on FOCUS
        stateAC.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }

            if (response.getRegions().size() > 0) {
                if (!stateAC.getText().toString().equals("")) {
                    adapter.getFilter().filter(null);
                }
                stateAC.showDropDown();
            }
        });

        // Shows the name of the already chosen region when its value appears in the new list:
        // after the first load this is the stored state, while after a country pick selectedState
        // is null and the field stays empty.
        if (selectedState != null && !selectedState.isEmpty())
            for (int i = 0; i < response.getRegions().size(); i++)
                if (response.getRegions().get(i).getValue().equals(selectedState))
                    stateAC.setText(response.getRegions().get(i).getName());


    }

    @OnClick({R.id.birthday, R.id.phoneEdit, R.id.emailEdit, R.id.saveB, R.id.passwordEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday:
                showBirthdayPicker();
                break;
            case R.id.phoneEdit:
                startActivity(new Intent(ProfileEditActivity.this, PhoneActivity.class));
                break;
            case R.id.passwordEdit:
                startActivity(new Intent(ProfileEditActivity.this, PasswordActivity.class));
                break;
            case R.id.emailEdit:
                startActivity(new Intent(ProfileEditActivity.this, EmailActivity.class));
                break;
            // Text fields are read straight from the views, but country, state and timezone come
            // from the stored keys rather than the picker text, so text typed without picking a
            // list item is not sent.
            case R.id.saveB:
                clearErrors();
                swipe.setRefreshing(true);
                ProfileUpdateRequest r = new ProfileUpdateRequest();
                r.setName(nameET.getText().toString());
                r.setLastName(lastNameET.getText().toString());
                r.setAddress(addressET.getText().toString());
                r.setAddress2(address2ET.getText().toString());
                r.setCity(cityET.getText().toString());
                r.setPostalCode(postalET.getText().toString());
                r.setCountry(selectedCountry);
                r.setState(selectedState);
                r.setTimezone(selectedTimezone);
                // Gives "male" or "female" for the checked button and an empty string when neither
                // is checked.
                r.setGender((male.isChecked()) ? "male" : (female.isChecked()) ? "female" : "");
                // Sends the label text as shown, which is in dd/MM/yyyy form once a date has been
                // loaded or picked.
                r.setBirthday(birthdayTV.getText().toString());

                profilePresenter.updateProfile(r);
                break;
        }
    }

    //show error messages when form error
    @Override
    public void onErrorReceived(ErrorResponse body) {
        // The top-level message is always shown; per-field markings follow only when the response
        // carries an Error object.
        swipe.setRefreshing(false);

        formError.setVisibility(View.VISIBLE);
        formError.setText(body.getMessage());
        international.gg.lottozambia.boundary.protocol.Error error;
        if ((error = body.getError()) == null) return;

        // Each call marks one input and fills its label; an empty list leaves that field
        // untouched, and the country picker has no entry here.
        showFieldError(nameET, nameError, error.getName());
        showFieldError(lastNameET, lastNameError, error.getLastName());
        showFieldError(addressET, addressError, error.getAddress());
        showFieldError(address2ET, addressError2, error.getAddress2());
        showFieldError(cityET, cityError, error.getCity());
        showFieldError(postalET, postalError, error.getPostalCode());
        showFieldError(stateAC, stateError, error.getState());
        showFieldError(timezoneAC, timezoneError, error.getTimezone());
        showFieldError(birthdayTV, birthdayError, error.getBirthday());
    }

    //updating
    @Override
    public void onResult(Object response) {
        // Reached after a successful save: confirms with a toast, copies the new first and last
        // name into the session account, then closes the screen.
        swipe.setRefreshing(false);

        MessageToast.makeText(this, getString(R.string.user_profile_was_updated), Toast.LENGTH_LONG).show();

        Account account = userSession.getAccount();

        userSession.setName(account, nameET.getText().toString());
        userSession.setLastName(account, lastNameET.getText().toString());

        styleDrawerAboveDivider();
        finish();
    }

    //loading profile info
    @Override
    public void onProfileLoaded(ProfileResponse data) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it to that
        // thread otherwise, so the views are only touched there.
        runOnUiThread(() -> {
            fadeOut(cover);
            swipe.setRefreshing(false);

            Account account = userSession.getAccount();
            userSession.setBalance(account, data.getBalance());

            phone.setText(data.getPhone());
            email.setText(data.getEmail());
            nameET.setText(data.getName());

            lastNameET.setText(data.getLastName());
            addressET.setText(data.getAddress());

            address2ET.setText(data.getAddress2());
            cityET.setText(data.getCity());
            postalET.setText(data.getPostalCode());

            // Each button is set from an exact match, so a null or any other gender value leaves
            // both unchecked.
            female.setChecked("female".equals(data.getGender()));
            male.setChecked("male".equals(data.getGender()));

            // A null birthday leaves the label and calendar unchanged, so the picker opens at
            // today.
            if (data.getBirthday() != null) {
                birthdayTV.setText(dateFormat.format(data.getBirthday()));
                calendar.setTime(data.getBirthday());
            }
            // The pickers are built before the stored codes are copied below, because
            // setupCountryInput does not set selectedCountry itself.
            setupCountryInput(data);
            setupTimezoneInput(data);

            // With no stored country, selectedCountry and selectedState keep their current values
            // and no region list is requested.
            if (data.getCountry() == null || data.getCountry().isEmpty()) {
                return;
            } else {
                selectedCountry = data.getCountry();
                // selectedState is set before loadStates so onStatesLoaded can show its name;
                // without a stored state the region list is not fetched at all.
                if (data.getState() != null && !data.getState().isEmpty()) {
                    selectedState = data.getState();
                    statesPresenter.loadStates(data.getCountry());
                }
            }

        });
    }

    //Filing textView according to the data based on Array List
    private void showFieldError(View editText, TextView errorText, List<String> fieldErrors) {
        // Expects a non-null list; messages are joined by stripping toString's brackets and the
        // comma after a full stop, e.g. [Too short., Required.] becomes Too short. Required.
        if (fieldErrors.isEmpty()) return;
        String errors = fieldErrors.toString();
        if (errors.contains("[")) errors = errors.replaceAll("\\[", "").replaceAll("]", "");
        if (errors.contains(".,")) errors = errors.replaceAll("\\.,", ".");

        editText.setBackgroundResource(R.drawable.form_input_invalidated);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(errors);
    }

    /*Finding keys from HashMaps */
    private static Object findKeyByValue(Map map, Object value) {
        // Scans the keys in the map's iteration order and returns the first whose value equals the
        // given one, or null when none does; every value must be non-null. E.g. {A=Alpha} searched
        // for Alpha gives A.
        for (Object o : map.keySet()) {
            if (map.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
