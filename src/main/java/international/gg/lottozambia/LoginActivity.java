/*
 * Runs a login form that takes either a phone number or an e-mail address plus a password, checks
 * both locally and passes valid input to LoginPresenter. Views are bound and collaborators
 * injected in onCreate. The tracker stays attached from onCreate to onDestroy, while the presenter
 * and validator are attached only between onStart and onStop. Results come back through the
 * overridden callbacks: showEmailError, showPasswordError, showFormError and onLoginSuccess. The
 * phoneMode flag is shared by the input switch, the validation call and the login request, so all
 * three read the field the same way.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.mvp.ContextProvider;
import international.gg.lottozambia.mvp.view.DataView;
import international.gg.lottozambia.mvp.view.LoginView;
import international.gg.lottozambia.mvp.presenter.AnalyticsTracker;
import international.gg.lottozambia.mvp.presenter.InputValidator;
import international.gg.lottozambia.mvp.presenter.LoginPresenter;
import international.gg.world.R;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView, ContextProvider, DataView {

    /**
     * Starts true, so the form opens in phone-number mode. It flips on each tap of inputSwitch.
     */
    private boolean phoneMode = true;

    @BindView(R.id.loginB)
    Button loginButton;

    @BindView(R.id.emailOrPhoneET)
    EditText emailOrPhoneET;

    @BindView(R.id.passwordET)
    EditText passwordET;

    @BindView(R.id.passwordError)
    TextView passwordError;

    @BindView(R.id.emailOrPhoneError)
    TextView emailOrPhoneError;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.formError)
    TextView formError;

    @BindView(R.id.inputSwitch)
    TextView inputSwitch;

    @Inject
    AnalyticsTracker tracker;

    @Inject
    LoginPresenter loginPresenter;

    @Inject
    InputValidator inputValidator;
    /**
     * Holds the ButterKnife binding made in onCreate, which onDestroy releases.
     */
    private Unbinder unbinder;

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_drawer);
        unbinder = ButterKnife.bind(this);

        // tracker, loginPresenter and inputValidator are never assigned in this class, so
        // they must be set here before the register call and the listeners use them.
        App.getComponent().inject(this);

        // Attached here and detached in onDestroy, so the tracker outlives each start and stop
        // cycle.
        tracker.attachView(this);

        // The pull gesture is switched off, so the layout serves only as a progress spinner driven
        // by setRefreshing.
        swipe.setEnabled(false);

        loginButton.setOnClickListener(v -> {
            // Errors from the previous attempt are hidden before the fields are checked again, so
            // only the current failures show.
            clearErrors();
            final String emailOrPhone = emailOrPhoneET.getText().toString();
            final String password = passwordET.getText().toString();
            // Non-short-circuit so both fields get validated and show their errors
            if (inputValidator.validateEmailOrPhone(emailOrPhone, phoneMode) & inputValidator.validatePassword(password)) {
                attemptLogin(emailOrPhone, password);
            }
        });
        inputSwitch.setOnClickListener(v -> {
            // A toggle from phone mode leaves phoneMode false, the hint set to email_address and
            // the input type set to e-mail text. The field is emptied because a value typed for
            // one mode would not suit the other.
            phoneMode = !phoneMode;
            inputSwitch.setText(phoneMode ? R.string.i_don_t_want_to_use_my_phone_number_i_prefer_e_mail : R.string.i_don_t_want_to_use_my_e_mail_i_prefer_phone_number);
            emailOrPhoneET.setText(null);
            emailOrPhoneET.setHint(phoneMode ? R.string.phone_number : R.string.email_address);
            emailOrPhoneET.setInputType(phoneMode ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            clearErrors();
        });
        // The login screen hides the drawer button that the base activity provides.
        drawerOpener.setVisibility(View.GONE);
        setupFocusListeners();

        super.setupToolbarAndLogo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bindings are released after the base teardown. A second unbind would throw, because
        // the binding class refuses to clear twice.
        unbinder.unbind();
        tracker.detachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes to the main activity. Every item returns true, so none of
        // them reaches the base handling.
        if (item.getItemId() == android.R.id.home) {
            super.openMainActivity();
        }
        return true;
    }

    @Override
    public void onStart() {
        // Both are attached before super.onStart and detached after super.onStop, mirroring each
        // other.
        loginPresenter.attachView(this);
        inputValidator.attachView(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        loginPresenter.detachView(this);
        inputValidator.detachView(this);
    }

    private void attemptLogin(String emailOrPhone, String password) {
        // The spinner starts here and is stopped only in showFormError, because on success the
        // activity finishes.
        swipe.setRefreshing(true);
        loginPresenter.login(emailOrPhone, password, phoneMode);
    }

    private void setupFocusListeners() {
        emailOrPhoneET.setOnFocusChangeListener((v, hasFocus) -> {
            // The keyboard is hidden whenever either field loses focus.
            if (!hasFocus) hideKeyboard(v);
        });
        passwordET.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) hideKeyboard(v);
        });
    }

    private void clearErrors() {
        formError.setVisibility(View.GONE);
        passwordET.setBackgroundResource(R.drawable.form_input);
        passwordError.setVisibility(View.GONE);
        emailOrPhoneET.setBackgroundResource(R.drawable.form_input);
        emailOrPhoneError.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordError(String message) {
        // The field is marked invalid by swapping its background, and the message is shown below
        // it. clearErrors restores the plain form_input background.
        passwordET.setBackgroundResource(R.drawable.form_input_invalidated);
        passwordError.setVisibility(View.VISIBLE);
        passwordError.setText(message);
    }

    @Override
    public void showEmailError(String message) {
        emailOrPhoneET.setBackgroundResource(R.drawable.form_input_invalidated);
        emailOrPhoneError.setVisibility(View.VISIBLE);
        emailOrPhoneError.setText(message);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the main activity instead of the default back behaviour.
        super.openMainActivity();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns false, so no drawer item is handled here.
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoginSuccess() {
        tracker.trackLogin();
        // The login screen finishes before the tickets screen opens, so back from tickets does not
        // return to the login form.
        finish();
        startActivity(new Intent(this, TicketsActivity.class));
    }

    @Override
    public void showFormError(String message) {
        // The spinner is stopped because the request has ended.
        swipe.setRefreshing(false);
        formError.setVisibility(View.VISIBLE);
        formError.setText(message);
        // The password is wiped so the user re-enters it. The null check covers a callback that
        // arrives after onDestroy has unbound the views.
        if (passwordET != null) passwordET.setText("");
    }
}
