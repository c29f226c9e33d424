/*
 * Change-phone form: a save tap clears old errors and validates the phone and password with their
 * injected validators. If both pass, it shows the swipe spinner and calls
 * PhonePresenter.changePhone with the password first and the phone second. The presenter replies
 * through PhoneView: onPhoneSaved stops the spinner and closes the screen, and showErrors stops it
 * and shows server messages for each field and for the whole form. The presenter and both
 * validators use this activity as their view, attached in onStart and detached in onStop.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PhoneResponse;
import international.gg.lottozambia.mvp.presenter.PasswordValidator;
import international.gg.lottozambia.mvp.presenter.PhonePresenter;
import international.gg.lottozambia.mvp.presenter.PhoneValidator;
import international.gg.lottozambia.mvp.view.FieldErrorListener;
import international.gg.lottozambia.mvp.view.MenuListener;
import international.gg.lottozambia.mvp.view.PhoneView;
import international.gg.world.R;

import javax.inject.Inject;

public class PhoneActivity extends BaseActivity implements PhoneView, MenuListener, FieldErrorListener {


    @BindView(R.id.password)
    EditText passwordET;

    @BindView(R.id.passwordError)
    TextView passwordError;

    @BindView(R.id.formError)
    TextView formError;

    @BindView(R.id.phoneError)
    TextView phoneError;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.phone)
    EditText phoneET;

    @Inject
    PhonePresenter phonePresenter;

    @Inject
    PhoneValidator phoneValidator;

    /**
     * Checks the password and reports through showPasswordError.
     */
    @Inject
    PasswordValidator passwordValidator;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Hides the soft keyboard when the phone or password input loses focus.
     */
    private void setupFocusListeners() {
        phoneET.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                hideKeyboard(v);
        });
        passwordET.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                hideKeyboard(v);
        });
    }

    /**
     * Clears the three error views before each save so stale messages do not stay visible.
     */
    private void clearErrors() {
        setErrorText(formError, View.GONE, "");
        setErrorText(phoneError, View.GONE, "");
        setErrorText(passwordError, View.GONE, "");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void showPasswordError(String error) {
        setErrorText(passwordError, View.VISIBLE, error);
    }

    /**
     * Shows a phone message, whether it comes from validation or from showErrors.
     */
    @Override
    public void showPhoneError(String error) {
        setErrorText(phoneError, View.VISIBLE, error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_drawer);
        unbinder = ButterKnife.bind(this);
        App.getComponent().inject(this);

        // Only the spinner of the swipe layout is used; the pull gesture is turned off.
        swipe.setEnabled(false);
        drawerOpener.setVisibility(View.GONE);
        setupFocusListeners();
        super.setupToolbarAndLogo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unlike the password screen, both validators report straight to this activity.
        phonePresenter.attachView(this);
        phoneValidator.attachView(this);
        passwordValidator.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        phonePresenter.detachView(this);
        phoneValidator.detachView(this);
        passwordValidator.detachView(this);
    }

    /**
     * Bound only to saveB, so the switch has a single case.
     */
    @OnClick(R.id.saveB)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveB:
                clearErrors();
                String phone = phoneET.getText().toString();
                String password = passwordET.getText().toString();
                // Non-short-circuit '&' so both fields are validated and both errors can be shown.
                if (phoneValidator.validate(phone) & passwordValidator.validate(password)) {
                    // The spinner is stopped by onPhoneSaved or showErrors.
                    swipe.setRefreshing(true);
                    phonePresenter.changePhone(password, phone);
                }
                break;
        }
    }

    @Override
    public void onPhoneSaved(PhoneResponse response) {
        swipe.setRefreshing(false);
        finish();
    }

    @Override
    public void showErrors(ErrorResponse errorResponse) {

        swipe.setRefreshing(false);

        // Messages are joined with "%s %s" from an empty start, so ["Invalid", "Taken"] becomes "
        // Invalid Taken" with a leading space; an empty list hides the phone error.
        if (errorResponse.getError().getPhone().size() > 0) {
            String phoneErrorString = "";
            for (String error : errorResponse.getError().getPhone()) {
                phoneErrorString = String.format("%s %s", phoneErrorString, error);
            }
            showPhoneError(phoneErrorString);
        } else
            setErrorText(phoneError, View.GONE, "");

        // Same joining for the password messages.
        if (errorResponse.getError().getPassword().size() > 0) {
            String passwordErrorString = "";
            for (String error : errorResponse.getError().getPassword()) {
                passwordErrorString = String.format("%s %s", passwordErrorString, error);
            }
            showPasswordError(passwordErrorString);
        } else
            setErrorText(passwordError, View.GONE, "");

        // The form error is hidden for an empty message and shown with its text otherwise.
        if (errorResponse.getMessage().isEmpty())
            setErrorText(formError, View.GONE, "");
        else
            setErrorText(formError, View.VISIBLE, errorResponse.getMessage());

    }

    /**
     * Visibility and text are always set together by this helper.
     */
    private void setErrorText(TextView view, int visibility, String errorText) {
        view.setVisibility(visibility);
        view.setText(errorText);
    }
}
