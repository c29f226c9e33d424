/*
 * Lets a user pick a payment method, enter an amount and submit a deposit, showing the fee, the
 * amount received and the charge on the button as they type. DepositPresenter loads methods into
 * onPaymentsLoaded and answers a submit with onDepositSuccess or showError. ProfilePresenter
 * supplies a phone number through onProfileLoaded. Every amount change and every selection runs
 * updateFees, which sets the shared currency and amount fields from the selected payment's
 * currency, rate and fee rules; onMakeDepositClicked then reads those fields. The submitting flag
 * blocks a second submit until either result callback clears it.
 */
package international.gg.lottozambia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;

import international.gg.lottozambia.adapter.PaymentRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.DepositResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.mvp.ContextProvider;
import international.gg.lottozambia.mvp.view.AccountHelper;
import international.gg.lottozambia.mvp.view.PaymentListener;
import international.gg.lottozambia.mvp.presenter.DepositPresenter;
import international.gg.lottozambia.mvp.presenter.InputValidator;
import international.gg.lottozambia.mvp.presenter.ProfilePresenter;
import international.gg.lottozambia.views.MessageToast;
import international.gg.world.R;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public class DepositActivity extends BaseActivity implements
        PaymentListener,
        AccountHelper,
        PaymentRecyclerViewAdapter.PaymentSelectedListener,
        ContextProvider
{
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.amountError)
    TextView amountError;
    @BindView(R.id.paymentFeeLabel)
    TextView paymentFeeLabel;
    @BindView(R.id.paymentFeeTV)
    TextView paymentFeeTV;
    @BindView(R.id.receiveLabel)
    TextView receiveLabel;
    @BindView(R.id.receiveTV)
    TextView receiveTV;
    @BindView(R.id.amountET)
    EditText amountET;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.makeDeposit)
    Button makeDeposit;
    @BindView(R.id.currencyTV)
    TextView currencyTV;
    @BindView(R.id.phone)
    EditText phoneET;
    @BindView(R.id.phoneError)
    TextView phoneError;


    @Inject DepositPresenter presenter;
    @Inject ProfilePresenter profilePresenter;
    @Inject InputValidator validator;
    PaymentRecyclerViewAdapter adapter;

    /**
     * Starts as USD and is replaced by the selected payment's fixed-fee currency in updateFees;
     * the button label and every Money value here use it.
     */
    private CurrencyUnit currency = CurrencyUnit.of("USD");
    private List<Payment> payments = new ArrayList<>();
    private Payment selectedPayment;
    /**
     * Null until updateFees runs with a payment selected; from then on it holds the entered amount
     * in currency, already multiplied by the rate for non-USD payments.
     */
    private Money amount;
    /**
     * Set when a deposit request goes out and cleared by showError or onDepositSuccess, so
     * repeated taps send one request.
     */
    private boolean submitting = false;

    private ProfileResponse profile;
    /**
     * Holds the amount text subscription, disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_drawer);
        ButterKnife.bind(this);

        App.getComponent().inject(this);
        drawerOpener.setVisibility(View.GONE);


        // The spinner stays on until onPaymentsLoaded turns it off.
        swipe.setRefreshing(true);
        adapter = new PaymentRecyclerViewAdapter(payments, this);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);

        // Pull to refresh asks the presenter for the payment list again.
        swipe.setOnRefreshListener(this::reloadPayments);

        // Presenters are attached before the first load so their callbacks can reach this
        // activity.
        presenter.attachView(this);
        profilePresenter.attachView(this);
        profilePresenter.setAutoRefresh(false);

        reloadPayments();

        // Puts the cursor after any existing text.
        amountET.setSelection(amountET.getText().length());

        // A lone zero is cleared and a leading zero is stripped from the amount
        disposables.add(RxTextView.textChanges(amountET).subscribe(sequence-> {
            // RxTextView emits the current text on subscribe, so this runs once right away.
            // Calling setText fires a new change, so "05" re-enters as "5" and updateFees runs for
            // both passes.
            if(sequence.length() == 1 && sequence.toString().equals("0"))
                amountET.setText("");
            else if(sequence.length() > 1 && sequence.toString().substring(0,1).equals("0"))
                amountET.setText(sequence.subSequence(1, sequence.length()));
            updateFees();
        }));
        // Shows the initial label in the default currency before any payment is selected.
        updateDepositButton(amountET.getText());
        currencyTV.setText(currency.getCode());

        hideKeyboardOnFocusLoss();
        super.setupToolbarAndLogo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the text-change subscription so it can't touch views after the activity is gone.
        disposables.dispose();
    }


    @Override
    public void onErrorReceived(ErrorResponse error) {
    }

    private void reloadPayments() {
        // Results arrive in onPaymentsLoaded.
        presenter.loadPayments();
    }

    @OnClick(R.id.makeDeposit)
    public void onMakeDepositClicked() {
        // Ignores taps while a request is in flight.
        if(submitting) {
            return;
        }
        // selectedPayment is set only by selectPayment, which always runs updateFees, so amount
        // is assigned whenever this check passes.
        if(selectedPayment == null) {
            formError.setVisibility(View.VISIBLE);
            formError.setText(getString(R.string.please_choose_payment_method));
            return;
        }
        String phoneNumber = phoneET.getText().toString();
        // The phone is checked only when the payment shows the phone field; an invalid number
        // stops here without any message set in this method.
        if(selectedPayment.getShowPhoneField() && !validator.validatePhone(phoneNumber)) {
            return;
        }
        // Repeats the minimum check from updateFees at submit time, comparing the minimum in
        // currency against amount after any rate multiplication.
        if(selectedPayment.getMinPayment() != null && amount.isLessThan(Money.of(
                currency,
                selectedPayment.getMinPayment()
        ))) {
            showFieldError(amountET, amountError, String.format(
                    "%s %s",
                    getString(R.string.enter_value_higher_than),
                    selectedPayment.getMinPayment()
            ));
            return;
        }
        // A zero or negative amount, e.g. from empty text, stops silently.
        if(amount.isNegativeOrZero()) {
            return;
        }

        // Spinner and flag are set only after every check passes, so a failed check leaves
        // submitting false and the user can try again.
        swipe.setRefreshing(true);
        clearFormErrors();
        submitting = true;
        // amount is in the payment's currency, as the button shows it. All spaces are
        // removed from the phone number, so "097 123" is sent as "097123".
        presenter.submitDeposit(
                amount,
                phoneNumber.replaceAll(" ", ""),
                selectedPayment.getSlug(),
                selectedPayment.getShowPhoneField()
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        profilePresenter.attachView(this);
        validator.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView(this);
        profilePresenter.detachView(this);
        validator.detachView(this);
    }

    @Override
    public void showError(ErrorResponse errorResponse) {
        // Clears the in-flight flag so the user can submit again.
        submitting = false;
        swipe.setRefreshing(false);
        formError.setVisibility(View.VISIBLE);
        formError.setText(errorResponse.getMessage());
        international.gg.lottozambia.boundary.protocol.Error errors = errorResponse.getError();

        // Without per-field errors, only the general message is shown.
        if(errors == null) {
            return;
        }

        if(!errors.getAmount().isEmpty()) {
            showFieldError(amountET, this.amountError, errors.getAmount().toString());
        }
        if(!errors.getPhoneNumber().isEmpty()) {
            showFieldError(phoneET, this.phoneError, errors.getPhoneNumber().toString());
        }
    }

    @Override
    public void showPhoneError(String e) {
        // Marks the phone field invalid; clearFormErrors undoes this.
        phoneET.setBackgroundResource(R.drawable.form_input_invalidated);
        phoneError.setText(e);
        phoneError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProfileLoaded(ProfileResponse profile) {
        this.profile = profile;
        // Keeps a number that the selected payment supplies; otherwise the profile's phone fills
        // the field. The profile is kept for later selectPayment calls.
        if(selectedPayment == null || selectedPayment.getPhoneNumber() == null || selectedPayment.getPhoneNumber().isEmpty())
            phoneET.setText(profile.getPhone());
    }

    @Override
    public void onPaymentsLoaded(List<Payment> results) {
        fadeOut(cover);
        swipe.setRefreshing(false);
        // With no payment methods, disableDeposit disables the deposit button and the phone field.
        if(results.size() == 0) {
            disableDeposit();
        }
        // A single method is marked selected and chosen at once, so the user needn't tap it.
        if(results.size() == 1) {
            results.get(0).setSelectedPayment(true);
            selectPayment(results.get(0));
        }
        // The list object handed to the adapter in onCreate is refilled in place rather than
        // replaced.
        payments.clear();
        payments.addAll(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDepositSuccess(DepositResponse response) {
        submitting = false;
        swipe.setRefreshing(false);
        // RESULT_OK is set before either screen opens, so a caller waiting for a result sees
        // success.
        setResult(RESULT_OK);
        // A non-empty redirect URL is opened in a browser; otherwise the completion screen is
        // shown.
        if(response.getRedirectUrl() != null && !response.getRedirectUrl().isEmpty()) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(response.getRedirectUrl())
                ));
            } catch (ActivityNotFoundException e) {
                // ACTION_VIEW throws when no installed app can open the URL.
                MessageToast.makeText(this, "Please install any internet browser first", Toast.LENGTH_LONG).show();
            }
        } else {
            DepositCompletedActivity.start(this);
        }
    }

    private void clearFormErrors() {
        // Resets every error view and both field backgrounds; updateFees and the submit path call
        // it before new checks.
        formError.setVisibility(View.GONE);
        amountET.setBackgroundResource(R.drawable.form_input);
        amountError.setVisibility(View.GONE);
        phoneError.setText(null);
        phoneError.setVisibility(View.GONE);
        phoneET.setBackgroundResource(R.drawable.form_input);
    }

    @Override
    public void selectPayment(Payment payment) {
        selectedPayment = payment;
        // Phone prefill order: the payment's own number, else the loaded profile's phone;
        // otherwise the field keeps its text.
        if(payment.getPhoneNumber() == null || payment.getPhoneNumber().isEmpty()) {
            if(profile != null && profile.getPhone() != null) {
                phoneET.setText(profile.getPhone());
            }
        } else {
            phoneET.setText(payment.getPhoneNumber());
        }
        // Hidden when the payment takes no phone number; onMakeDepositClicked then skips phone
        // validation.
        phoneET.setVisibility(payment.getShowPhoneField() ? View.VISIBLE : View.GONE);
        // Recomputes fees for the new payment's currency and rate.
        updateFees();
        hideKeyboard(amountET);
        hideKeyboard(phoneET);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void showMessage(String message) {
    }

    private void updateDepositButton(CharSequence amount) {
        // Empty or null text counts as "0", so the label still shows an amount before anything is
        // typed. A lone "." is zero too, and further decimals round half up.
        amount = amount == null || amount.length() == 0 ? "0" : amount;
        // Example: with USD, "12.345" becomes "012.345", then 12.35 on the label.
        Money m = Money.of(currency, Double.valueOf("0" + amount), RoundingMode.HALF_UP);
        makeDeposit.setText(String.format(
                "%s (%s%s)",
                getString(R.string.make_a_deposit),
                currency,
                m.getAmount()
        ));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Recomputes currency, amount, fee and received amount from the selected payment and the
     * amount text, and refreshes the labels and errors. With no payment selected, only the button
     * label is refreshed in the current currency.
     */
    private void updateFees() {
        if(selectedPayment == null) {
            updateDepositButton(amountET.getText());
            return;
        }
        // Earlier errors go first, so each call shows only errors for the current text.
        clearFormErrors();
        // The payment's fixed-fee currency decides the currency of every amount shown.
        currency = CurrencyUnit.of(selectedPayment.getFixedFeeCurrency());
        amount = Money.of(currency, 0.0);

        paymentFeeLabel.setVisibility(View.VISIBLE);
        receiveLabel.setVisibility(View.VISIBLE);

        // Empty text shows zero fee and zero received, plus the low-deposit error. amount keeps
        // the value just assigned above.
        if(amountET.getText().toString().trim().isEmpty()) {
            paymentFeeTV.setText(String.format(
                    "%s%s",
                    selectedPayment.getFixedFeeCurrency(),
                    String.valueOf(0)
            ));
            receiveTV.setText(String.format(
                    "%s%s",
                    selectedPayment.getFixedFeeCurrency(),
                    String.valueOf(0)
            ));
            updateDepositButton("0");
            if(selectedPayment != null) {
                showFieldError(amountET, amountError,
                        getString(R.string.low_deposit));
            }
            return;
        }
        // From here amount is derived from the entered text, rounded half up to the currency's
        // decimals. The charge itself is fee.
        amount = amount.plus(Money.of(
                currency,
                Double.valueOf("0" + amountET.getText().toString()),
                RoundingMode.HALF_UP
        ));
        // Text such as "." or "0.004" in a two-decimal currency rounds to zero, so zero fee and
        // zero received are shown with no error, and the button label is left as it was.
        if(amount.isNegativeOrZero()) {
            paymentFeeTV.setText(String.format(
                    "%s%s",
                    selectedPayment.getFixedFeeCurrency(),
                    String.valueOf(0)
            ));
            receiveTV.setText(String.format(
                    "%s%s",
                    selectedPayment.getFixedFeeCurrency(),
                    String.valueOf(0)
            ));
            return;
        }
        // Non-USD payments scale the entered value by the rate string: entered 10 at rate "20"
        // gives 200.00 in that currency.
        if(!selectedPayment.getFixedFeeCurrency().equals("USD")) {
            amount = amount.multipliedBy(
                    Double.valueOf(selectedPayment.getCurrencyRate()),
                    RoundingMode.HALF_UP
            );
        }
        // Example: amount 200.00, fee percent "1.5" and fixed fee "2" give 3.00 + 2.00 = 5.00, so
        // the received amount is 195.00.
        Money fee = calculateFee(currency, amount);
        Money receiveAmount = amount.minus(fee);
        // At most one amount error is shown: a fee that takes the whole amount wins over the
        // minimum check.
        if(receiveAmount.isNegativeOrZero()) {
            showFieldError(amountET, amountError,
                    getString(R.string.low_deposit));
        } else if(selectedPayment.getMinPayment() != null && amount.isLessThan(Money.of(
                currency,
                selectedPayment.getMinPayment()
        ))) {
            showFieldError(amountET, amountError, String.format(
                    "%s %s",
                    getString(R.string.enter_value_higher_than),
                    selectedPayment.getMinPayment()
            ));
        }
        paymentFeeTV.setText(String.format(
                "%s%s",
                selectedPayment.getFixedFeeCurrency(),
                fee.getAmount()
        ));
        receiveTV.setText(String.format(
                "%s%s",
                selectedPayment.getFixedFeeCurrency(),
                receiveAmount.getAmount()
        ));
        // For a non-USD currency, a USD figure from receiveAmountInUsd is added in brackets.
        if(currency != CurrencyUnit.of("USD")) {
            receiveTV.setText(receiveTV.getText() + " (" + CurrencyUnit.of("USD").getSymbol() + receiveAmountInUsd().getAmount() + ")");
        }
        // The label shows the converted amount, not the typed one.
        updateDepositButton(String.valueOf(amount.getAmount()));
        // On API 16 and lower, the amount field gets 73 dp of left padding, set again on each
        // call.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            amountET.setPadding(
                    dpToPixels(73, this),
                    amountET.getPaddingTop(),
                    amountET.getPaddingRight(),
                    amountET.getPaddingBottom()
            );
        }
    }

    /**
     * Scales by densityDpi / 160. For example, 320 dpi gives a factor of 2, so 73 dp becomes 146
     * px.
     */
    private int dpToPixels(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return Math.round(dp * (density / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Adds a percentage part, amount × feePercent / 100 rounded half up, to the fixed fee. The
     * fixed fee is divided by the rate only when currency differs from the payment's fee currency,
     * which happens through receiveAmountInUsd: a fixed fee of 20 at rate "20" becomes 1.00 USD.
     */
    private Money calculateFee(CurrencyUnit currency, Money amount) {
        Money value = amount.multipliedBy(
                Double.valueOf(selectedPayment.getFeePercent()),
                RoundingMode.HALF_UP
        ).dividedBy(100L, RoundingMode.HALF_UP);
        // Without a rounding mode, Money.of rejects a fixed fee with more decimals than the
        // currency allows.
        Money fixed = Money.of(
                currency,
                Double.valueOf(selectedPayment.getFixedFee())
        );
        if(!currency.equals(CurrencyUnit.of(selectedPayment.getFixedFeeCurrency()))) {
            fixed = fixed.dividedBy(
                    Double.valueOf(selectedPayment.getCurrencyRate()),
                    RoundingMode.HALF_UP
            );
        }
        return value.plus(fixed);
    }


    private void showFieldError(EditText edit, TextView errorView, String error) {
        // List-like text such as "[Too low]" is shown as "Too low".
        if(error.contains("[")) {
            error = error.replaceAll("\\[","").replaceAll("]", "");
        }
        edit.setBackgroundResource(R.drawable.form_input_invalidated);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(error);
    }

    /**
     * The click listener set by the view binding is removed, so taps no longer reach
     * onMakeDepositClicked.
     */
    private void disableDeposit() {
        makeDeposit.setBackgroundResource(R.drawable.form_background_green_disabled);
        makeDeposit.setOnClickListener(null);
        phoneET.setEnabled(false);
        phoneET.setHintTextColor(getResources().getColor(R.color.grey));
    }

    /**
     * Treats the typed text as USD without applying the rate, then subtracts the fee in USD, with
     * calculateFee converting the fixed fee. Example: typed 100, fee percent "2", fixed fee 20 at
     * rate "20" gives 100.00 − (2.00 + 1.00) = 97.00.
     */
    private Money receiveAmountInUsd() {
        Money amount = Money.of(CurrencyUnit.of("USD"), Double.valueOf("0" + amountET.getText().toString()), RoundingMode.HALF_UP);
        return amount.minus(calculateFee(CurrencyUnit.of("USD"), amount));
    }

    /**
     * Both fields hide the keyboard once they lose focus.
     */
    private void hideKeyboardOnFocusLoss() {
        amountET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        });

        phoneET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(view);
            }
        });
    }
}
