/*
 * Shows one deposit or withdrawal in detail and lets a pending withdrawal be cancelled. start
 * passes the transaction token and a deposit flag as intent extras, and onCreate reads them back.
 * loadTransaction then asks TransactionPresenter for a deposit or a withdrawal, both at creation
 * and on pull-to-refresh. The presenter answers through showTransaction, which fills the fields,
 * and through onCancelResult, which hands the cancel message back to the caller as the activity
 * result and finishes.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.boundary.protocol.CancelResponse;
import international.gg.lottozambia.boundary.protocol.Transaction;
import international.gg.lottozambia.boundary.protocol.TransactionStatus;
import international.gg.lottozambia.mvp.view.CancelView;
import international.gg.lottozambia.mvp.view.TransactionView;
import international.gg.lottozambia.mvp.presenter.TransactionPresenter;
import international.gg.world.R;

import javax.inject.Inject;

public class TransactionActivity extends BaseActivity implements TransactionView, CancelView {

    @Inject
    TransactionPresenter transactionPresenter;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.idTV)
    TextView idTV;

    @BindView(R.id.transactionDateTV)
    TextView transactionDateTV;

    @BindView(R.id.createdAtTV)
    TextView createdAtTV;

    @BindView(R.id.amountTV)
    TextView amountTV;

    @BindView(R.id.valueLabelTV)
    TextView valueLabelTV;

    @BindView(R.id.valueTV)
    TextView valueTV;

    @BindView(R.id.feeLabelTV)
    TextView feeLabelTV;

    @BindView(R.id.feeTV)
    TextView feeTV;

    @BindView(R.id.statusTV)
    TextView statusTV;

    @BindView(R.id.methodTV)
    TextView methodTV;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.cover)
    View cover;

    /**
     * Both are fixed at creation from the intent and reused on every refresh.
     */
    private String transactionToken;
    private boolean isDeposit;

    public static void start(Transaction transaction, Activity activity) {
      Intent intent = new Intent(activity, TransactionActivity.class);
      intent.putExtra("transaction_token", transaction.getToken());
      // The flag is true only for the adapter's deposit type. Any other type is handled as a
      // withdrawal.
      intent.putExtra("transaction_id_deposit", transaction.getType().equals(activity.getString(R.string.deposit_type)));
      // Request code 333 is the code TransactionsActivity checks when this screen returns.
      activity.startActivityForResult(intent, 333);
    }

    // Reloads the transaction as a deposit or a withdrawal.
    private void loadTransaction() {
        swipe.setRefreshing(true);

        if (isDeposit) {
            transactionPresenter.loadDeposit(transactionToken);
        } else {
            transactionPresenter.loadWithdrawal(transactionToken);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_drawer);
        ButterKnife.bind(this);
        App.getComponent().inject(this);

        drawerOpener.setVisibility(View.GONE);

        swipe.setOnRefreshListener(this::loadTransaction);

        Intent intent = getIntent();
        transactionToken = intent.getStringExtra("transaction_token");
        // A missing flag defaults to true, so an intent built without start loads a deposit.
        isDeposit = intent.getBooleanExtra("transaction_id_deposit", true);

        // Attached before the first load, because onStart has not run yet at this point.
        transactionPresenter.attachView(this);
        loadTransaction();

        super.setupToolbarAndLogo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        transactionPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        transactionPresenter.detachView(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTransaction(Transaction transaction) {
        swipe.setRefreshing(false);
        fadeOut(cover);
        idTV.setText(transaction.getToken());
        // createdAtTV shows the confirmation date, while transactionDateTV below shows the
        // creation date. Any missing value shows as "-".
        createdAtTV.setText(transaction.getDateConfirmedWithTimezone() != null ? transaction.getDateConfirmedWithTimezone() : "-");
        amountTV.setText(transaction.getAmount() != null ? transaction.getAmount() : "-");
        feeTV.setText(transaction.getFee() != null ? transaction.getFee() : "-");
        methodTV.setText(transaction.getMethod() != null ? transaction.getMethod() : "-");
        amountTV.setText(transaction.getAmount() != null ? transaction.getAmount() : "-");
        valueTV.setText(transaction.getValue() != null ? transaction.getValue() : "-");
        // These labels follow isDeposit from the intent, not anything read from the transaction
        // itself.
        feeLabelTV.setText(isDeposit ? R.string.deposit_fee : R.string.withdrawal_fee);
        valueLabelTV.setText(isDeposit ? R.string.deposit_value : R.string.withdrawal_value);
        transactionDateTV.setText(transaction.getCreatedAtWithTimezone() != null ? transaction.getCreatedAtWithTimezone() : "-");
        // getStatus is used without a null check, so every transaction passed here needs a status.
        statusTV.setText(transaction.getStatus().getValue());
        statusTV.setTextColor(transaction.getStatus().getColor(this));

        // The cancel control is hidden for every non-pending status and for pending deposits. Only
        // a pending withdrawal gets its text and click handler.
        if (!transaction.getStatus().equals(TransactionStatus.PENDING)) {
            cancel.setVisibility(View.GONE);
        } else {

            if (isDeposit) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setText(R.string.cancel_withdrawal);

                // The listener captures this transaction's token, and the next showTransaction
                // call replaces it.
                cancel.setOnClickListener(view -> {
                    transactionPresenter.cancelWithdrawal(transaction.getToken());
                    swipe.setRefreshing(true);
                });
            }
        }
    }

    @Override
    public void onCancelResult(CancelResponse cancelResponse) {
        Intent intent = new Intent();
        // This key must match the one TransactionsActivity.onActivityResult reads to show the
        // message.
        intent.putExtra("cancel response message", cancelResponse.getMessage());
        setResult(Activity.RESULT_OK, intent);
        // Finishing delivers RESULT_OK to the caller, which for request code 333 switches its list
        // to withdrawals.
        finish();
    }
}
