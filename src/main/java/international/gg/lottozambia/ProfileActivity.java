/*
 * Shows the user's profile read-only and opens the screens that edit it. On every resume it asks
 * ProfilePresenter for the profile. onProfileLoaded then fills each field, using "-" where a value
 * is absent, and saves the profile in the session. When the profile has both a country and a state
 * code, it asks StatesPresenter for that country's regions so onStatesLoaded can replace the code
 * with its display name. The view is attached to both presenters from onStart until onStop, and
 * selectedState carries the state code from the first callback to the second.
 */
package international.gg.lottozambia;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.StatesResponse;
import international.gg.lottozambia.mvp.view.AccountHelper;
import international.gg.lottozambia.mvp.view.ProfileCallbacks;
import international.gg.lottozambia.mvp.presenter.ProfilePresenter;
import international.gg.lottozambia.mvp.presenter.StatesPresenter;
import international.gg.lottozambia.views.MessageToast;
import international.gg.world.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity implements AccountHelper, ProfileCallbacks {

    /**
     * Fixed day/month/year pattern with the US locale, so the birthday's digits don't follow the
     * device locale; 5 March 1990 prints as 05/03/1990. SimpleDateFormat is not thread-safe, and
     * it is only used inside the runOnUiThread block.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    private Unbinder unbinder;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.cover)
    View cover;


    @BindView(R.id.firstName)
    TextView firstName;
    @BindView(R.id.profileEdit)
    Button profileEdit;
    @BindView(R.id.lastName)
    TextView lastName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address2)
    TextView address2;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.postal)
    TextView postal;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.timezone)
    TextView timezone;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phoneEdit)
    Button phoneEdit;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.emailEdit)
    Button emailEdit;
    @BindView(R.id.emailInfo)
    TextView emailInfo;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.passwordChange)
    Button passwordChange;

    @Inject
    ProfilePresenter profilePresenter;
    @Inject
    StatesPresenter statesPresenter;

    /**
     * State code from the last loaded profile, kept so onStatesLoaded can match it against region
     * values. It is set only when both country and state are non-empty.
     */
    private String selectedState;


    /**
     * On API 21 and later the two-letter country of the device's default locale picks the
     * formatting rules. Older devices use the deprecated single-argument form, which relies on the
     * system locale.
     */
    private String formatPhone(ProfileResponse profileResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PhoneNumberUtils.formatNumber(profileResponse.getPhone(), Locale.getDefault().getCountry());
        } else {
            return PhoneNumberUtils.formatNumber(profileResponse.getPhone());
        }
    }

    @Override
    public void onStatesLoaded(StatesResponse statesResponse) {

        // Show the display name of the region whose code matches the profile's state
        if (!selectedState.isEmpty()) {
            // Every region is scanned with an exact, case-sensitive match. If no region value
            // matches, the state field keeps whatever it showed before.
            for (int i = 0; i < statesResponse.getRegions().size(); i++) {
                if (statesResponse.getRegions().get(i).getValue().equals(selectedState)) {
                    state.setText(statesResponse.getRegions().get(i).getName());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_drawer);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. The returned Unbinder releases them in onDestroy.
        unbinder = ButterKnife.bind(this);

        // Fills profilePresenter and statesPresenter, which onStart needs.
        App.getComponent().inject(this);

        // The pull gesture is off and the spinner serves only as a loading indicator until the
        // profile arrives.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);

        // Hides the drawer opener inherited from the base activity on this screen.
        drawerOpener.setVisibility(View.GONE);

        super.setupToolbarAndLogo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, so nothing may touch them.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        swipe.setRefreshing(true);
        // Reloads on every resume, including the return from the edit screens opened below, so
        // changes made there appear here.
        profilePresenter.loadProfile(true);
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

    @OnClick({R.id.profileEdit, R.id.phoneEdit, R.id.emailEdit, R.id.passwordChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profileEdit:
                // A negative request code means onActivityResult is never called for these
                // screens; the refreshed data comes from onResume instead.
                startActivityForResult(new Intent(this, ProfileEditActivity.class), -1);
                break;
            case R.id.phoneEdit:
               startActivityForResult(new Intent(this, PhoneActivity.class), -1);
                break;
            case R.id.emailEdit:
                startActivityForResult(new Intent(this, EmailActivity.class), -1);
                break;
            case R.id.passwordChange:
                startActivityForResult(new Intent(this, PasswordActivity.class), -1);
                break;
        }
    }

    @Override
    public void onResult(Object response) {

    }

    @Override
    public void onProfileLoaded(ProfileResponse profileResponse) {
        // All view work is posted to the UI thread, whichever thread delivers the profile.
        runOnUiThread(() -> {
            fadeOut(cover);
            swipe.setRefreshing(false);

            Account account = session.getAccount();
            // Stores the fresh profile in the session's preferences before the fields are filled.
            session.saveProfile(session.getPreferences(), profileResponse);
            phone.setText(profileResponse.getPhone() != null ? formatPhone(profileResponse) : "-");
            email.setText(profileResponse.getEmail() != null ? profileResponse.getEmail() : "-");
            // The confirmation hint shows only when an email exists and is not confirmed. For
            // example, an email with confirmed false gives VISIBLE, and a null email gives GONE.
            emailInfo.setVisibility(profileResponse.getEmail() != null && !profileResponse.isConfirmed() ? View.VISIBLE : View.GONE);

            firstName.setText(profileResponse.getName() != null ? profileResponse.getName() : "-");
            lastName.setText(profileResponse.getLastName() != null ? profileResponse.getLastName() : "-");
            address.setText(profileResponse.getAddress() != null ? profileResponse.getAddress() : "-");
            address2.setText(profileResponse.getAddress2() != null ? profileResponse.getAddress2() : "-");
            city.setText(profileResponse.getCity() != null ? profileResponse.getCity() : "-");
            postal.setText(profileResponse.getPostalCode() != null ? profileResponse.getPostalCode() : "-");

            // Putting the literal first avoids dereferencing a null gender. Any value other than
            // "female" or "male", including null, shows "-".
            if ("female".equals(profileResponse.getGender())) {
                gender.setText(getString(R.string.female));
            } else if ("male".equals(profileResponse.getGender())){
                gender.setText(getString(R.string.male));
            } else {
                gender.setText("-");
            }

            if (profileResponse.getBirthday() != null) {
                birthday.setText(dateFormat.format(profileResponse.getBirthday()));
            } else {
                birthday.setText("-");
            }
            userId.setText(String.valueOf(profileResponse.getId()));

            // Country and timezone hold keys; their display text comes from lookup maps sent in
            // the same response.
            country.setText(profileResponse.getCountry() != null ? profileResponse.getCountries().get(profileResponse.getCountry()) : "-");
            timezone.setText(profileResponse.getTimezone() != null ? profileResponse.getTimezones().get(profileResponse.getTimezone()) : "-");

            // The state name is resolved once the regions of the country are loaded
            if (profileResponse.getCountry() != null && !profileResponse.getCountry().isEmpty()) {
                // When a country is present but the state is empty, the state field is left as it
                // was and no regions are requested.
                if (profileResponse.getState() != null && !profileResponse.getState().isEmpty()) {
                    selectedState = profileResponse.getState();
                    statesPresenter.loadStates(profileResponse.getCountry());
                }
            } else {
                state.setText("-");
            }
        });
    }

    @Override
    public void onErrorReceived(ErrorResponse errorResponse) {
        // Stops the spinner so the screen doesn't look stuck loading. The cover stays, because
        // only onProfileLoaded fades it out.
        swipe.setRefreshing(false);
        MessageToast.makeText(this, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // No drawer items are handled here. Returning false leaves the selected item unmarked.
        return false;
    }
}
