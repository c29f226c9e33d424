/*
 * Shows a customer form that either displays an existing customer read-only or collects a new
 * customer's name, last name, phone and email and saves them. When the intent carries an id above
 * zero, the presenter loads that customer and calls back showCustomer. Otherwise the save button
 * runs phone and email checks before the presenter saves, and the presenter answers with
 * onCustomerSaved or showFormErrors. The saving flag and the swipe spinner are shared between the
 * click handler and these callbacks. Presenter and validators are attached in onStart and detached
 * in onStop.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.mvp.view.CustomerView;
import international.gg.lottozambia.mvp.view.EmailErrorListener;
import international.gg.lottozambia.mvp.view.MenuListener;
import international.gg.lottozambia.mvp.presenter.CustomerPresenter;
import international.gg.lottozambia.mvp.presenter.EmailValidator;
import international.gg.lottozambia.mvp.presenter.InputValidator;
import international.gg.lottozambia.mvp.presenter.PhoneValidator;
import international.gg.world.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CustomerActivity extends BaseActivity implements CustomerView, MenuListener, EmailErrorListener
{
	/**
	 * Intent extra key for the customer id; a missing extra reads as 0, which selects the
	 * new-customer form.
	 */
	public static String CUSTOMER_ID_PARAM = "param_customer_id";

	@BindView(R.id.cover)
	View cover;

	@BindView(R.id.swipe)
	SwipeRefreshLayout swipe;

	@BindView(R.id.formError)
	TextView formError;

	@BindView(R.id.name)
	EditText nameET;

	@BindView(R.id.lastName)
	EditText lastNameET;

	@BindView(R.id.phone)
	EditText phoneET;

	@BindView(R.id.email)
	EditText emailET;

	@BindView(R.id.nameError)
	TextView nameError;

	@BindView(R.id.lastNameError)
	TextView lastNameError;

	@BindView(R.id.phoneError)
	TextView phoneError;

	@BindView(R.id.emailError)
	TextView emailError;

	@BindView(R.id.saveB)
	Button saveB;

	@Inject
	CustomerPresenter customerPresenter;

	@Inject
	PhoneValidator phoneValidator;

	@Inject
	EmailValidator emailValidator;

	@Inject
	InputValidator inputValidator;

	private Unbinder unbinder;

	/**
	 * True from the moment a save request is sent until showCustomer or showFormErrors resets it;
	 * blocks repeated taps on save.
	 */
	private boolean saving = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_customer_drawer);

		// Binding must come before anything below touches the bound views, such as swipe and
		// saveB.
		unbinder = ButterKnife.bind(this);

		App.getComponent().inject(this);

		drawerOpener.setVisibility(View.GONE);

		// The spinner only signals loading here; swiping is disabled so the user cannot start a
		// refresh.
		swipe.setRefreshing(true);
		swipe.setEnabled(false);

		Integer customerId = getIntent().getIntExtra(CUSTOMER_ID_PARAM, 0);

		// An existing customer is shown read-only; otherwise the form creates a new one
		if (customerId > 0)
		{
			// Attached here as well because onStart has not run yet when loadCustomer starts.
			customerPresenter.attachView(this);
			customerPresenter.loadCustomer(customerId);

			saveB.setVisibility(View.GONE);

			nameET.setEnabled(false);
			lastNameET.setEnabled(false);
			emailET.setEnabled(false);
			phoneET.setEnabled(false);
		}

		else
		{
			// There is no data to wait for, so the cover is removed and the spinner stopped at
			// once.
			fadeOut(cover);

			swipe.setRefreshing(false);
			saveB.setOnClickListener(view -> onSaveClicked());
		}

		setupFocusListeners();
		super.setupToolbarAndLogo();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Clears the bound view fields after teardown; calling unbind a second time would throw.
		unbinder.unbind();
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		emailValidator.attachView(this);
		phoneValidator.attachView(this);
		customerPresenter.attachView(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		emailValidator.detachView(this);
		phoneValidator.detachView(this);
		customerPresenter.detachView(this);
	}

	private void clearFormErrors()
	{
		formError.setText(null);
		formError.setVisibility(View.GONE);

		phoneError.setText(null);
		phoneError.setVisibility(View.GONE);
		phoneET.setBackgroundResource(R.drawable.form_input);

		emailError.setText(null);
		emailError.setVisibility(View.GONE);
		emailET.setBackgroundResource(R.drawable.form_input);

		nameError.setText(null);
		nameError.setVisibility(View.GONE);
		nameET.setBackgroundResource(R.drawable.form_input);

		lastNameError.setText(null);
		lastNameError.setVisibility(View.GONE);
		lastNameET.setBackgroundResource(R.drawable.form_input);
	}

	private void setupFocusListeners()
	{
		phoneET.setOnFocusChangeListener((v, hasFocus) -> 
		{
			if (!hasFocus) 
				hideKeyboard(v);
		});

		emailET.setOnFocusChangeListener((v, hasFocus) -> 
		{
			if (!hasFocus) 
				hideKeyboard(v);
		});

		nameET.setOnFocusChangeListener((v, hasFocus) -> 
		{
			if (!hasFocus) 
				hideKeyboard(v);
		});

		lastNameET.setOnFocusChangeListener((v, hasFocus) -> 
		{
			if (!hasFocus) 
				hideKeyboard(v);
		});
	}

	private void onSaveClicked()
	{
		// Ignores taps while a previous save is still pending.
		if (saving) 
			return;

		String phone = phoneET.getText().toString();
		String email = emailET.getText().toString();
		String name = nameET.getText().toString();
		String lastName = lastNameET.getText().toString();

		// Saving goes ahead when either validator returns true; because of the short-circuit, the
		// email check runs only if the phone check fails.
		if (phoneValidator.validate(phone) || emailValidator.validate(email))
		{
			swipe.setRefreshing(true);
			// Old messages and red input backgrounds are cleared before the new attempt.
			clearFormErrors();

			saving = true;
			customerPresenter.saveCustomer(phone, email, name, lastName);
		}
	}

	@Override
	public void showCustomer(Customer customer)
	{
		fadeOut(cover);

		swipe.setRefreshing(false);
		saving = false;

		nameET.setText(customer.getName());
		lastNameET.setText(customer.getLastName());
		emailET.setText(customer.getEmail());
		phoneET.setText(customer.getPhone());
	}

	@Override
	public void onCustomerSaved(Customer customer) 
	{
		// Lets the calling screen know a customer was created, then closes the form.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void showFormErrors(ErrorResponse response)
	{
		saving = false;
		swipe.setRefreshing(false);

		formError.setVisibility(View.VISIBLE);
		formError.setText(response.getMessage());

		// A response may carry only a general message; without a per-field error object, no field
		// is marked.
		international.gg.lottozambia.boundary.protocol.Error error = response.getError();

		if (error == null)
			return;

		showFieldError(nameET, nameError, error.getName());
		showFieldError(lastNameET, lastNameError, error.getLastName());
		showFieldError(phoneET, phoneError, error.getPhone());
		showFieldError(emailET, emailError, error.getEmail());
	}

	// Shows the messages as plain text, without the list's brackets
	private void showFieldError(EditText input, TextView errorView, List<String> errors) 
	{
		// An empty list leaves the field's current look untouched, so fields without errors stay
		// cleared.
		if (errors.isEmpty())
			return;

		// For two messages List.toString gives "[Required., Too short.]"; removing the brackets
		// gives "Required., Too short." and replacing ".," with "." gives "Required. Too short."
		String error = errors.toString();

		if (error.contains("["))
			error = error.replaceAll("\\[", "").replaceAll("]", "");
		if (error.contains(".,"))
			error = error.replaceAll("\\.,", ".");

		input.setBackgroundResource(R.drawable.form_input_invalidated);
		errorView.setVisibility(View.VISIBLE);
		errorView.setText(error);
	}

	@Override
	public void showPhoneError(String message)
	{
		// Wraps the single message so validator errors take the same display path as server field
		// errors.
		showFieldError(phoneET, phoneError, Collections.singletonList(message));
	}

	@Override
	public void showEmailError(String message)
	{
		showFieldError(emailET, emailError, Collections.singletonList(message));
	}

	@Override
	public Context getContext() 
	{
		return this;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		// Returning false means no menu item is handled or shown as selected.
		return false;
	}
}
