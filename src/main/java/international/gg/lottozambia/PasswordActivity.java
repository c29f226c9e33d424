/*
 * Change-password form: a save tap clears old errors and checks locally that the new password
 * matches its confirmation. It then runs both password validators and, if both pass, shows the
 * swipe spinner and asks PasswordPresenter to change the password. The presenter answers through
 * PasswordView: onPasswordSaved closes the screen, while showErrors stops the spinner and puts
 * server messages under each field and in the form error. The presenter and both validators are
 * attached in onStart and detached in onStop with the same listener objects, the current-password
 * validator to the activity and the new-password validator to newPasswordField.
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
import international.gg.lottozambia.boundary.protocol.PasswordResponse;
import international.gg.lottozambia.mvp.presenter.PasswordPresenter;
import international.gg.lottozambia.mvp.presenter.PasswordValidator;
import international.gg.lottozambia.mvp.view.FieldErrorListener;
import international.gg.lottozambia.mvp.view.PasswordView;
import international.gg.world.R;

import javax.inject.Inject;

public class PasswordActivity extends BaseActivity implements PasswordView, FieldErrorListener {

    @BindView(R.id.confirmation)
    EditText confirmationET;

    @BindView(R.id.newPassword)
    EditText newPasswordET;

    @BindView(R.id.password)
    EditText passwordET;

    @BindView(R.id.newPasswordError)
    TextView newPasswordError;

    @BindView(R.id.confirmationError)
    TextView confirmationError;

    @BindView(R.id.passwordError)
    TextView passwordError;

    @BindView(R.id.formError)
    TextView formError;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @Inject
    PasswordPresenter passwordPresenter;

    /**
     * Checks the current password and reports through this activity's showPasswordError.
     */
    @Inject
    PasswordValidator passwordValidator;

    /**
     * Checks the new password; it reports through newPasswordField, attached in onStart.
     */
    @Inject
    PasswordValidator newPasswordValidator;

    /**
     * The new password's validator reports under the new password, not under the current one.
     */
    private final FieldErrorListener newPasswordField = new FieldErrorListener() {
        @Override
        public Context getContext() {
            return PasswordActivity.this;
        }

        @Override
        public void showPasswordError(String error) {
            setErrorText(newPasswordError, View.VISIBLE, error);
        }
    };

    /**
     * Set from ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }


    /**
     * Hides the soft keyboard whenever one of the three inputs loses focus.
     */
    private void setupFocusListeners() {
        confirmationET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus)
                hideKeyboard(view);
        });
        newPasswordET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus)
                hideKeyboard(view);
        });
        passwordET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus)
                hideKeyboard(view);
        });
    }

    /**
     * Runs before every save so messages from an earlier attempt or server reply do not linger.
     */
    private void clearErrors() {
        setErrorText(formError, View.GONE, "");
        setErrorText(passwordError, View.GONE, "");
        setErrorText(newPasswordError, View.GONE, "");
        setErrorText(confirmationError, View.GONE, "");
    }

    @Override
    public void showPasswordError(String error) {
        setErrorText(passwordError, View.VISIBLE, error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paassword_drawer);
        unbinder = ButterKnife.bind(this);
        App.getComponent().inject(this);
        // The pull gesture is disabled; the layout serves here as a progress indicator through
        // setRefreshing.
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

    @OnClick(R.id.saveB)
    public void onSaveBClicked() {
        clearErrors();
        String newPassword = newPasswordET.getText().toString();
        String confirmationPassword = confirmationET.getText().toString();
        // Exact, case-sensitive comparison: "abc1" against "Abc1" shows the confirmation error and
        // returns before any validation or request. Two empty fields match and go on to the
        // validators.
        if (!newPassword.equals(confirmationPassword)) {
            setErrorText(confirmationError, View.VISIBLE, getString(R.string.confirmation_error));
            return;
        }
        String oldPassword = passwordET.getText().toString();
        // Non-short-circuit '&' so both passwords are validated and both errors can be shown.
        if (passwordValidator.validate(oldPassword) & newPasswordValidator.validate(newPassword)) {
            // The spinner is stopped in showErrors; on success the screen finishes instead.
            swipe.setRefreshing(true);
            passwordPresenter.changePassword(oldPassword, newPassword);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        passwordPresenter.attachView(this);
        passwordValidator.attachView(this);
        newPasswordValidator.attachView(newPasswordField);
    }

    @Override
    protected void onStop() {
        super.onStop();
        passwordPresenter.detachView(this);
        passwordValidator.detachView(this);
        newPasswordValidator.detachView(newPasswordField);
    }

    @Override
    public void onPasswordSaved(PasswordResponse response) {
        // Closing the activity ends the flow; the spinner is not reset here.
        finish();
    }

    @Override
    public void showErrors(ErrorResponse errorResponse) {

        swipe.setRefreshing(false);

        // Each message is appended with "%s %s" starting from an empty string, so ["Too short",
        // "No digit"] becomes " Too short No digit" with a leading space. An empty list hides the
        // field's error.
        if (errorResponse.getError().getNewPassword().size() > 0) {
            String newPasswordErrorString = "";
            for (String error : errorResponse.getError().getNewPassword()) {
                newPasswordErrorString = String.format("%s %s", newPasswordErrorString, error);
            }
            setErrorText(newPasswordError, View.VISIBLE, newPasswordErrorString);
        } else
            setErrorText(newPasswordError, View.GONE, "");

        // Same joining for the current password, shown through showPasswordError.
        if (errorResponse.getError().getPassword().size() > 0) {
            String oldPasswordErrorString = "";
            for (String error : errorResponse.getError().getPassword()) {
                oldPasswordErrorString = String.format("%s %s", oldPasswordErrorString, error);
            }
            showPasswordError(oldPasswordErrorString);
        } else
            setErrorText(passwordError, View.GONE, "");

        // A non-empty top-level message goes to the form-wide error view.
        if (errorResponse.getMessage().isEmpty())
            setErrorText(formError, View.GONE, "");
        else
            setErrorText(formError, View.VISIBLE, errorResponse.getMessage());

    }

    /**
     * Sets visibility and text together so each error view is either shown with a message or
     * hidden and empty.
     */
    private void setErrorText(TextView view, int visibility, String errorText) {
        view.setVisibility(visibility);
        view.setText(errorText);
    }
}
