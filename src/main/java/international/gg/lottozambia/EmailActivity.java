/*
 * Saves an email and password for the user. A click on save clears all errors and runs both
 * injected validators. Only when both pass does it show the spinner and send the pair to
 * EmailPresenter.saveEmail. The validators and the presenter call back through this activity's
 * listener interfaces while attached between onStart and onStop. Field errors go to showEmailError
 * and showPasswordError, success to onEmailSaved, which finishes the activity, and failure to
 * onEmailFailed, which fills the per-field and form errors from the ErrorResponse.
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

import international.gg.lottozambia.boundary.protocol.EmailResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.mvp.view.EmailErrorListener;
import international.gg.lottozambia.mvp.view.EmailSuccessListener;
import international.gg.lottozambia.mvp.view.FieldErrorListener;
import international.gg.lottozambia.mvp.presenter.EmailPresenter;
import international.gg.lottozambia.mvp.presenter.EmailValidator;
import international.gg.lottozambia.mvp.presenter.PasswordValidator;
import international.gg.world.R;

import javax.inject.Inject;

/**
 * this activity saves the user's email and password and returns user to previous page
 */

public class EmailActivity extends BaseActivity implements EmailSuccessListener, EmailErrorListener, FieldErrorListener {

    private Unbinder unbinder;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.email)
    EditText emailET;
    @BindView(R.id.password)
    EditText passwordET;
    @BindView(R.id.emailError)
    TextView emailError;
    @BindView(R.id.passwordError)
    TextView passwordError;
    @BindView(R.id.formError)
    TextView formError;


    @Inject
    EmailValidator emailValidator;
    @Inject
    PasswordValidator passwordValidator;
    @Inject
    EmailPresenter emailPresenter;

    /**
     * Either field losing focus hides the soft keyboard for that field.
     */
    private void setupFocusListeners() {
        emailET.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(v);
            }
        });
        passwordET.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(v);
            }
        });
    }

    /**
     * Hides and empties all three error views before a new attempt, so messages from an earlier
     * attempt do not stay on screen.
     */
    private void clearErrors() {
        setFieldError(formError, View.GONE, "");
        setFieldError(emailError, View.GONE, "");
        setFieldError(passwordError, View.GONE, "");
    }

    @Override
    public void showPasswordError(String e) {
        setFieldError(passwordError, View.VISIBLE, e);
    }

    @Override
    public void showEmailError(String e) {
        setFieldError(emailError, View.VISIBLE, e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_drawer);

        unbinder = ButterKnife.bind(this);
        App.getComponent().inject(this);

        // Pulling is disabled; the swipe layout only serves as a spinner while a save is in
        // progress.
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
        // Each attachView here is paired with a detachView in onStop.
        emailPresenter.attachView(this);
        emailValidator.attachView(this);
        passwordValidator.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        emailPresenter.detachView(this);
        emailValidator.detachView(this);
        passwordValidator.detachView(this);
    }

    @OnClick(R.id.saveB)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveB:
                clearErrors();
                String email = emailET.getText().toString();
                String password = passwordET.getText().toString();
                boolean emailValid = emailValidator.validate(email);
                boolean passwordValid = passwordValidator.validate(password);
                // The non-short-circuit & lets both validators run on every click, so an email
                // error and a password error can appear together; && would skip the password check
                // after a bad email.
                if (emailValid&passwordValid){
                    swipe.setRefreshing(true);
                    // The presenter takes the password first and the email second.
                    emailPresenter.saveEmail(password, email);
                }
                break;
        }
    }

    @Override
    public void onEmailSaved(EmailResponse emailResponse) {
        // Finishing returns the user to whichever screen opened this one.
        swipe.setRefreshing(false);
        finish();
    }

    @Override
    public void onEmailFailed(ErrorResponse errorResponse) {
        swipe.setRefreshing(false);
        // Each message is appended after a space; for example ["taken", "invalid"] builds "" then
        // " taken" then " taken invalid", so the shown text starts with a space. An empty list
        // hides the field error.
        if (errorResponse.getError().getEmail().size()>0){
            String e = "";
            for (String single : errorResponse.getError().getEmail()) {
                e = String.format("%s %s", e, single);
            }
            showEmailError(e);
        }else{
            setFieldError(emailError, View.GONE, "");
        }
        // Password messages are joined the same way as the email messages above.
        if (errorResponse.getError().getPassword().size()>0){
            String e = "";
            for (String single : errorResponse.getError().getPassword()) {
                e = String.format("%s %s", e, single);
            }
            showPasswordError(e);
        }else{
            setFieldError(passwordError, View.GONE, "");
        }
        // The form-level message is shown only when it is non-empty.
        if (errorResponse.getMessage().isEmpty()){
            setFieldError(formError, View.GONE, "");
        }else{
            setFieldError(formError, View.VISIBLE, errorResponse.getMessage());
        }
    }

    /**
     * The visibility to apply is either VISIBLE or GONE.
     */
    private void setFieldError(TextView textView, int visibility, String text) {
        textView.setVisibility(visibility);
        textView.setText(text);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
