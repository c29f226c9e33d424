/*
 * Feeds a RecyclerView with one filter header followed by one row per transaction from the list it
 * was given. Position 0 always has view type 0 and becomes the header; every other position p
 * shows the transaction at index p - 1. The header's tabs call back into the TransactionsActivity
 * to reload data for the chosen direction, deposit or withdrawal, and the chosen status. The
 * adapter keeps the bound header so the activity can trigger those tabs itself. The adapter only
 * reads the list through size and get.
 */
package international.gg.lottozambia.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import international.gg.lottozambia.DepositActivity;
import international.gg.lottozambia.TransactionActivity;
import international.gg.lottozambia.TransactionsActivity;
import international.gg.lottozambia.WithdrawActivity;
import international.gg.lottozambia.boundary.protocol.Transaction;
import international.gg.lottozambia.boundary.protocol.TransactionStatus;
import international.gg.world.R;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list is kept and read on every bind, so the caller's changes appear once
     * the adapter is notified.
     */
    private final List<Transaction> transactions;
    private TransactionsActivity activity;
    /**
     * Most recently bound header holder. It is null until the header row has been bound once,
     * which the click helpers check.
     */
    private ViewHolderHeader headerHolder;
    /**
     * Copied onto a transaction when its details button is clicked, so the value in effect at
     * click time is the one passed on.
     */
    private String type;

    public TransactionAdapter(List<Transaction> transactions, TransactionsActivity activity) {
        this.transactions = transactions;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, so only the header uses this branch. Any
        // other type inflates a transaction row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_transactions_header, parent, false);
            return new ViewHolderHeader(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new ViewHolderItem(view);
    }

    public String getType() {
        return type;
    }

    /**
     * Lets the activity select the deposit tab as if it were tapped. performClick goes through the
     * bound listener to onViewClicked. Does nothing if no header has been bound yet.
     */
    public void clickDepositFilter() {
        if (headerHolder == null)
            return;
        if (headerHolder.filterDeposit == null)
            return;
        headerHolder.filterDeposit.performClick();
    }

    public void clickWithdrawalsFilter() {
        if (headerHolder == null)
            return;
        if (headerHolder.filterWithdrawals == null)
            return;
        headerHolder.filterWithdrawals.performClick();
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the header. For example, three transactions give a count of 4, and
        // positions 1 to 3 map to indexes 0 to 2. An empty list still shows the header.
        return transactions.size() + 1;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Item rows read their transaction at position - 1 to skip the header. The header branch
     * stores the holder in headerHolder and gives it the activity. Its click handling and
     * isDeposit need that activity before any tab is used.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderItem) {
            ViewHolderItem recordHolder = (ViewHolderItem) holder;

            recordHolder.transaction = transactions.get(position - 1);
            recordHolder.idTV.setText(recordHolder.transaction.getToken());
            recordHolder.amountTV.setText(recordHolder.transaction.getAmount());
            recordHolder.methodTV.setText(recordHolder.transaction.getMethod());
            recordHolder.amountTV.setText(recordHolder.transaction.getAmount());
            recordHolder.transactionDateTV.setText(recordHolder.transaction.getCreatedAtWithTimezone());
            recordHolder.statusTV.setText(recordHolder.transaction.getStatus().getValue());
            // The status text and its colour both come from the TransactionStatus; getColor takes
            // the activity as its context.
            recordHolder.statusTV.setTextColor(recordHolder.transaction.getStatus().getColor(activity));

            // A new listener replaces the old one on each bind. It reads recordHolder.transaction
            // only when clicked, so a recycled holder opens the transaction it currently shows,
            // and it stamps the type returned by getType at that moment.
            recordHolder.details.setOnClickListener(view -> {
                recordHolder.transaction.setType(getType());
                TransactionActivity.start(recordHolder.transaction, activity);
            });
        } else if (holder instanceof ViewHolderHeader) {
            (headerHolder = (ViewHolderHeader) holder).activity = activity;
        }
    }

    /**
     * Holds one transaction row. transaction is the record last bound to it.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.idTV) TextView idTV;
        @BindView(R.id.amountTV) TextView amountTV;
        @BindView(R.id.statusTV) TextView statusTV;
        @BindView(R.id.methodTV) TextView methodTV;
        @BindView(R.id.transactionDateTV) TextView transactionDateTV;
        @BindView(R.id.details) Button details;

        public Transaction transaction;

        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header row with the direction buttons, the status tabs and an action label. Its activity
     * field is set only in onBindViewHolder.
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.filterDeposit) Button filterDeposit;
        @BindView(R.id.filterWithdrawals) Button filterWithdrawals;
        @BindView(R.id.filterAll) TextView filterAll;
        @BindView(R.id.filterConfirmed) TextView filterConfirmed;
        @BindView(R.id.filterPending) TextView filterPending;
        @BindView(R.id.filterFailure) TextView filterFailure;
        @BindView(R.id.filterDeclined) TextView filterDeclined;
        @BindView(R.id.filterCanceled) TextView filterCanceled;
        @BindView(R.id.filterBar) LinearLayout filterBar;
        @BindView(R.id.makeDepositOrWithdraw) TextView makeDepositOrWithdraw;

        public TransactionsActivity activity;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Underlining All and hiding Declined and Canceled matches the layout that the
            // filterDeposit branch sets up, before any click has happened.
            filterAll.setPaintFlags(filterAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            filterDeclined.setVisibility(View.GONE);
            filterCanceled.setVisibility(View.GONE);
        }

        private Class<?> getActivityClass() {
            return isDeposit() ? DepositActivity.class : WithdrawActivity.class;
        }

        /**
         * The request code goes with the started activity, and the activity's result comes back to
         * TransactionsActivity tagged 111 for deposit or 222 for withdrawal.
         */
        private int getRequestCode() {
            return isDeposit() ? 111 : 222;
        }

        // The action label shows whether the deposit or the withdrawal list is selected.
        private boolean isDeposit() {
            String text = makeDepositOrWithdraw.getText().toString();
            return text.equals(activity.getString(R.string.make_a_deposit));
        }

        /**
         * The selected status tab gets the tab background and an underline. unhighlightTab clears
         * both and uses a bit mask so other paint flags survive.
         */
        private void highlightTab(TextView tab) {
            tab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.filters_tab_item));
            tab.setPaintFlags(tab.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        private void unhighlightTab(TextView tab) {
            tab.setBackgroundDrawable(null);
            tab.setPaintFlags(tab.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        @OnClick({R.id.filterDeposit, R.id.filterWithdrawals, R.id.filterAll,
                R.id.filterConfirmed, R.id.filterPending, R.id.filterFailure,
                R.id.filterDeclined, R.id.filterCanceled, R.id.makeDepositOrWithdraw})
        public void onViewClicked(View view) {
            // Each status branch highlights the clicked tab and unhighlights the other five, so
            // one tab stays marked.
            switch (view.getId()) {
                case R.id.filterDeposit: {
                    view.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_item));
                    filterWithdrawals.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_item_disabled));
                    // The label must change before loadTransactions, because isDeposit reads it.
                    // Swapping the two lines would load the previous direction.
                    makeDepositOrWithdraw.setText(R.string.make_a_deposit);
                    activity.loadTransactions(isDeposit(), TransactionStatus.ALL_TRANSACTIONS, true);
                    highlightTab(filterAll);
                    unhighlightTab(filterConfirmed);
                    unhighlightTab(filterPending);
                    unhighlightTab(filterFailure);
                    unhighlightTab(filterDeclined);
                    unhighlightTab(filterCanceled);
                    // Deposits show the Failure tab. Withdrawals show Declined and Canceled
                    // instead.
                    filterFailure.setVisibility(View.VISIBLE);
                    filterDeclined.setVisibility(View.GONE);
                    filterCanceled.setVisibility(View.GONE);
                    break;
                }

                // Mirrors the deposit branch. After the label is set, isDeposit returns false, so
                // withdrawals load with all statuses.
                case R.id.filterWithdrawals: {
                    view.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_item));
                    filterDeposit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_item_disabled));
                    makeDepositOrWithdraw.setText(R.string.withdraw_your_money);
                    activity.loadTransactions(isDeposit(), TransactionStatus.ALL_TRANSACTIONS, true);
                    highlightTab(filterAll);
                    unhighlightTab(filterConfirmed);
                    unhighlightTab(filterPending);
                    unhighlightTab(filterFailure);
                    unhighlightTab(filterDeclined);
                    unhighlightTab(filterCanceled);
                    filterFailure.setVisibility(View.GONE);
                    filterDeclined.setVisibility(View.VISIBLE);
                    filterCanceled.setVisibility(View.VISIBLE);
                    break;
                }

                case R.id.filterAll:
                    // The cast holds because every status tab is bound as a TextView.
                    highlightTab((TextView) view);
                    unhighlightTab(filterConfirmed);
                    unhighlightTab(filterPending);
                    unhighlightTab(filterFailure);
                    unhighlightTab(filterDeclined);
                    unhighlightTab(filterCanceled);
                    activity.loadTransactions(isDeposit(), TransactionStatus.ALL_TRANSACTIONS, true);
                    // Rebinds every row, the header included, against the adapter's list as it
                    // stands when loadTransactions returns.
                    TransactionAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.filterConfirmed:
                    highlightTab((TextView) view);
                    unhighlightTab(filterAll);
                    unhighlightTab(filterPending);
                    unhighlightTab(filterFailure);
                    unhighlightTab(filterDeclined);
                    unhighlightTab(filterCanceled);
                    activity.loadTransactions(isDeposit(), TransactionStatus.CONFIRMED, true);
                    TransactionAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.filterPending:
                    highlightTab((TextView) view);
                    unhighlightTab(filterConfirmed);
                    unhighlightTab(filterAll);
                    unhighlightTab(filterFailure);
                    unhighlightTab(filterDeclined);
                    unhighlightTab(filterCanceled);
                    activity.loadTransactions(isDeposit(), TransactionStatus.PENDING, true);
                    TransactionAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.filterFailure:
                    highlightTab((TextView) view);
                    unhighlightTab(filterAll);
                    unhighlightTab(filterConfirmed);
                    unhighlightTab(filterPending);
                    unhighlightTab(filterDeclined);
                    unhighlightTab(filterCanceled);
                    activity.loadTransactions(isDeposit(), TransactionStatus.FAILURE, true);
                    TransactionAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.filterDeclined:
                    highlightTab((TextView) view);
                    unhighlightTab(filterAll);
                    unhighlightTab(filterConfirmed);
                    unhighlightTab(filterPending);
                    unhighlightTab(filterFailure);
                    unhighlightTab(filterCanceled);
                    activity.loadTransactions(isDeposit(), TransactionStatus.DECLINED, true);
                    TransactionAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.filterCanceled:
                    highlightTab((TextView) view);
                    unhighlightTab(filterAll);
                    unhighlightTab(filterConfirmed);
                    unhighlightTab(filterPending);
                    unhighlightTab(filterFailure);
                    unhighlightTab(filterDeclined);
                    activity.loadTransactions(isDeposit(), TransactionStatus.CANCELED, true);
                    TransactionAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.makeDepositOrWithdraw:
                    // Opens the deposit or the withdrawal screen, chosen from the current label,
                    // with the matching request code.
                    activity.startActivityForResult(new Intent(activity, getActivityClass()), getRequestCode());
                    break;
            }
        }
    }

    /**
     * Only position 0 gets type 0, so there is exactly one header and it always comes first.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        return 1;
    }
}
