/*
 * Runs the withdrawal form: it loads the profile and payment methods, lets the user pick a method,
 * enter an amount and a phone number, and sends the request through the withdrawal presenter. Each
 * amount edit and each method choice runs updateForm, which recomputes the amount, the fee, the
 * net value and the inline errors from the shared fields. The click handler checks the form again,
 * sets withdrawalInProgress, and calls withdraw. That flag is cleared by showError, or by
 * onWithdrawalSuccess, which finishes the screen with RESULT_OK. Presenters and the validator are
 * attached in onStart and detached in onStop.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;

import international.gg.lottozambia.adapter.PaymentRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.WithdrawalResponse;
import international.gg.lottozambia.mvp.ContextProvider;
import international.gg.lottozambia.mvp.view.WithdrawalView;
import international.gg.lottozambia.mvp.view.AccountHelper;
import international.gg.lottozambia.mvp.presenter.WithdrawalPresenter;
import international.gg.lottozambia.mvp.presenter.InputValidator;
import international.gg.lottozambia.mvp.presenter.ProfilePresenter;
import international.gg.world.R;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public class WithdrawActivity extends BaseActivity implements WithdrawalView, AccountHelper, PaymentRecyclerViewAdapter.PaymentSelectedListener, ContextProvider {
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.amountError)
    TextView amountError;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.amountET)
    EditText amountET;
    @BindView(R.id.makeWithdrawal)
    TextView makeWithdrawal;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.cover)
    View cover;

    @BindView(R.id.currencyTV)
    TextView currencyTV;
    @BindView(R.id.phone)
    EditText phoneET;
    @BindView(R.id.phoneError)
    TextView phoneError;
    @BindView(R.id.paymentFeeLabel)
    TextView paymentFeeLabel;
    @BindView(R.id.paymentFeeTV)
    TextView paymentFeeTV;
    @BindView(R.id.receiveLabel)
    TextView receiveLabel;
    @BindView(R.id.receiveTV)
    TextView receiveTV;

    @Inject
    WithdrawalPresenter withdrawalPresenter;
    @Inject
    ProfilePresenter profilePresenter;
    @Inject
    InputValidator phoneValidator;

    /**
     * Null until the first updateForm call in onCreate; after that it is rebuilt from the field on
     * every edit and read by calculateFee and the click handler.
     */
    private Money amount;
    /**
     * Starts as USD and switches to the selected method's fixed-fee currency in updateForm, so the
     * amount, fees and zero comparisons always share one currency.
     */
    private CurrencyUnit currency = CurrencyUnit.of("USD");
    private List<Payment> payments = new ArrayList<>();
    private PaymentRecyclerViewAdapter paymentAdapter;
    private Payment selectedPayment;
    private ProfileResponse profile;
    /**
     * While set, clicks on the button return at once, so a second request isn't sent before a
     * response arrives.
     */
    private boolean withdrawalInProgress = false;
    private CompositeDisposable disposables = new CompositeDisposable();

    private void hideKeyboardOnFocusLoss() {
        amountET.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) hideKeyboard(v);
        });
        phoneET.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) hideKeyboard(v);
        });
    }

    /**
     * showPayments and showError both stop the spinner started here.
     */
    private void loadPayments() {
        swipe.setRefreshing(true);
        withdrawalPresenter.loadPayments();
    }

    private void resetErrors() {
        formError.setVisibility(View.GONE);
        amountET.setBackgroundResource(R.drawable.form_input);
        amountError.setVisibility(View.GONE);
        phoneError.setText(null);
        phoneError.setVisibility(View.GONE);
        phoneET.setBackgroundResource(R.drawable.form_input);
    }

    /**
     * Clears old errors first, so only errors for the current amount and method stay visible.
     */
    private void updateForm() {
        resetErrors();

        paymentFeeLabel.setVisibility(selectedPayment == null ? View.GONE : View.VISIBLE);
        receiveLabel.setVisibility(selectedPayment == null ? View.GONE : View.VISIBLE);

        if(selectedPayment != null) {
            currency = CurrencyUnit.of(selectedPayment.getFixedFeeCurrency());
            currencyTV.setText(currency.getCode());
        }
        // The amount is rebuilt from the field text on every call, so it mirrors what is typed. An
        // empty field or a lone "." counts as zero, and further decimals round half up.
        amount = Money.of(currency, 0f);
        if(!amountET.getText().toString().trim().isEmpty()) {
            amount = amount.plus(Money.of(currency, Double.valueOf("0" + amountET.getText().toString()), RoundingMode.HALF_UP));
        }

        if (selectedPayment != null) {
            Money totalFee = calculateFee();
            paymentFeeTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), totalFee.getAmount()));
            receiveTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), amount.minus(totalFee).getAmount()));

            if (amount.minus(totalFee).isLessThan(Money.zero(currency)))
                showFieldError(amountET, amountError, getString(R.string.low_withdraw));
        }

        // An empty field also reaches the minimum check, so with a minimum set its hint shows
        // before anything is typed; a typed value that rounds to zero, such as "." or ".001",
        // takes the else branch.
        if (amount.isGreaterThan(Money.of(currency, 0f)) || amountET.getText().toString().trim().isEmpty()) {
            if (selectedPayment != null && selectedPayment.getMinPayment() != null
                && amount.isLessThan(Money.of(currency, selectedPayment.getMinPayment()))) {
                showFieldError(amountET, amountError, String.format("%s %s",
                    getString(R.string.enter_value_higher_than), selectedPayment.getMinPayment()));
            }
        } else {
            showFieldError(amountET, amountError, getString(R.string.low_withdraw));
            makeWithdrawal.setText(String.format(getString(R.string.withdrawal), currency, Money.of(currency, 0f).getAmount()));
        }

        // Runs on every path, so the button label always shows the rebuilt amount, zero included.
        makeWithdrawal.setText(String.format(getString(R.string.withdrawal), currency, amount.getAmount()));
    }

    /**
     * Used when no methods come back: removing the listener set by the view binding means the
     * button can no longer reach onMakeWithdrawalClicked.
     */
    private void disableWithdrawal() {
        makeWithdrawal.setBackgroundResource(R.drawable.form_background_green_disabled);
        makeWithdrawal.setOnClickListener(null);
        phoneET.setEnabled(false);
        phoneET.setHintTextColor(getResources().getColor(R.color.grey));
    }

    // Percentage fee of the amount plus the fixed fee of the selected payment method
    private Money calculateFee() {
        // Example: amount 10.00, fee 2% and fixed fee 1 give 0.20 + 1 = 1.20, leaving 8.80 to
        // receive; an amount of 1.00 gives a fee of 1.02 and a negative net value.
        return amount.multipliedBy(Double.valueOf(selectedPayment.getFeePercent()),
            RoundingMode.HALF_UP).dividedBy(100L, RoundingMode.HALF_UP)
            .plus(Money.of(currency, Double.valueOf(selectedPayment.getFixedFee())));
    }

    @Override
    public void showPhoneError(String message) {
        phoneET.setBackgroundResource(R.drawable.form_input_invalidated);
        phoneError.setText(message);
        phoneError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ErrorResponse errorResponse) {
        withdrawalInProgress = false;
        swipe.setRefreshing(false);
        formError.setVisibility(View.VISIBLE);
        formError.setText(errorResponse.getMessage());

        international.gg.lottozambia.boundary.protocol.Error error = errorResponse.getError();
        // A response with no field detail shows only the top-level message.
        if (error == null) return;
        if (!error.getAmount().isEmpty()) showFieldError(amountET, amountError, error.getAmount().toString());
        if (!error.getPhoneNumber().isEmpty()) showFieldError(phoneET, phoneError, error.getPhoneNumber().toString());
    }

    /**
     * Views are bound before anything touches them, and injection comes before any presenter use;
     * updateForm runs before the text listener exists, so amount is set before a click can read
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_drawer);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        this.drawerOpener.setVisibility(View.GONE);

        updateForm();
        withdrawalPresenter.attachView(this);
        profilePresenter.attachView(this);
        profilePresenter.loadProfile(false);
        loadPayments();

        amountET.setSelection(amountET.getText().length());
        currencyTV.setText(currency.getCode());

        // The adapter shares the payments list instance, so showPayments refills it in place and
        // then notifies the adapter.
        paymentAdapter = new PaymentRecyclerViewAdapter(payments, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(paymentAdapter);

        // Drop a leading zero from the entered amount
        disposables.add(RxTextView.textChanges(amountET).subscribe(sequence -> {
            // "0" becomes empty, "05" becomes "5" and "0.5" becomes ".5", which updateForm still
            // reads as 0.5; each setText fires another change event that runs this lambda again.
            if (sequence.length() == 1 && sequence.toString().equals("0"))
                amountET.setText("");
            else if (sequence.length() > 1 && sequence.toString().substring(0, 1).equals("0"))
                amountET.setText(sequence.subSequence(1, sequence.length()));

            updateForm();
        }));
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(() -> {
            loadPayments();
        });

        hideKeyboardOnFocusLoss();
        super.setupToolbarAndLogo();
    }

    @OnClick(R.id.makeWithdrawal)
    public void onMakeWithdrawalClicked() {
        if(withdrawalInProgress) return;

        if (selectedPayment == null) {
            formError.setVisibility(View.VISIBLE);
            formError.setText(getString(R.string.please_choose_payment_method));
            return;
        }
        if (amount.isEqual(Money.of(currency, 0f)) || amount.isLessThan(Money.of(currency, 0f))) {
            showFieldError(amountET, amountError, getString(R.string.requested_amount_is_too_low));
            return;
        }

        String phone = phoneET.getText().toString();
        // Only methods that show a phone field are validated, and a failed check returns here
        // without any other message.
        if (selectedPayment.getShowPhoneField() && !phoneValidator.validatePhone(phone)) return;

        if (selectedPayment.getMinPayment() != null
            && amount.isLessThan(Money.of(currency, selectedPayment.getMinPayment()))) {
            showFieldError(amountET, amountError, String.format("%s %s",
                getString(R.string.enter_value_higher_than), selectedPayment.getMinPayment()));
            return;
        }
        if (amount.minus(calculateFee()).isLessThan(Money.zero(currency))) {
            showFieldError(amountET, amountError, getString(R.string.low_withdraw));
            return;
        }

        // The flag is set before the call, and spaces are stripped from the phone number before it
        // is sent.
        resetErrors();
        withdrawalInProgress = true;
        withdrawalPresenter.withdraw(amount, phone.replaceAll(" ", ""),
            selectedPayment.getSlug(), selectedPayment.getShowPhoneField());
    }

    @Override
    protected void onStart() {
        super.onStart();
        withdrawalPresenter.attachView(this);
        profilePresenter.attachView(this);
        phoneValidator.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        withdrawalPresenter.detachView(this);
        profilePresenter.detachView(this);
        phoneValidator.detachView(this);
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onResult(Object o) {
    }

    @Override
    public void onProfileLoaded(ProfileResponse profile) {
        this.profile = profile;
        if (selectedPayment == null || selectedPayment.getPhoneNumber() == null || selectedPayment.getPhoneNumber().isEmpty())
            phoneET.setText(profile.getPhone());
    }

    @Override
    public void showPayments(List<Payment> payments) {
        fadeOut(cover);
        swipe.setRefreshing(false);
        if (payments.size() == 0) disableWithdrawal();
        if (payments.size() == 1) {
            selectPayment(payments.get(0));
            payments.get(0).setSelectedPayment(true);
        }
        this.payments.clear();
        this.payments.addAll(payments);
        paymentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWithdrawalError(ErrorResponse error) {
    }

    @Override
    public void onWithdrawalSuccess(WithdrawalResponse response) {
        withdrawalInProgress = false;
        swipe.setRefreshing(false);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void selectPayment(Payment payment) {
        selectedPayment = payment;
        if(payment.getPhoneNumber() != null && !payment.getPhoneNumber().isEmpty())
            phoneET.setText(payment.getPhoneNumber());
        else if(profile != null && profile.getPhone() != null) {
            phoneET.setText(profile.getPhone());
        }
        phoneET.setVisibility(payment.getShowPhoneField() ? View.VISIBLE : View.GONE);
        updateForm();
        hideKeyboard(phoneET);
        hideKeyboard(amountET);

        // Extra left padding for the amount field on API 16 and lower
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            amountET.setPadding(dpToPx(73, this), amountET.getPaddingTop(),
                amountET.getPaddingRight(), amountET.getPaddingBottom());
        }
    }

    private int dpToPx(int dp, Context context){
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // Scales by the density's dpi over the 160 baseline: 73 at 320 dpi gives 146 pixels.
        return Math.round(dp * (density / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Removes brackets and turns ".," into ".", so "[A., B.]" shows as "A. B."; it doesn't clear
     * errors on other fields.
     */
    private void showFieldError(EditText editText, TextView errorTV, String errorMessage) {
        if(errorMessage.contains("[")) {
            errorMessage = errorMessage.replaceAll("\\[", "")
              .replaceAll("]", "")
              .replaceAll("\\.,", ".");
        }
        editText.setBackgroundResource(R.drawable.form_input_invalidated);
        errorTV.setVisibility(View.VISIBLE);
        errorTV.setText(errorMessage);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
