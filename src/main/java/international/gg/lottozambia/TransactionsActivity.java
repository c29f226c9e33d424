/*
 * Lists deposits or withdrawals page by page and reacts when a detail or form screen returns.
 * loadTransactions sets the status filter and the adapter's type, then asks TransactionsPresenter
 * for deposits or withdrawals. The results arrive in showTransactions, which replaces or appends
 * rows. onActivityResult only records flags and an info message, and onResume acts on those flags
 * by switching the adapter's filter and scrolling to the top.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.adapter.TransactionAdapter;
import international.gg.lottozambia.boundary.protocol.Transaction;
import international.gg.lottozambia.boundary.protocol.TransactionStatus;
import international.gg.lottozambia.boundary.protocol.TransactionsResponse;
import international.gg.lottozambia.mvp.view.TransactionsView;
import international.gg.lottozambia.mvp.presenter.TransactionsPresenter;
import international.gg.world.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class TransactionsActivity extends BaseActivity implements TransactionsView {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.cover)
    View cover;

    @BindView(R.id.infoTV)
    TextView infoTV;

    @Inject
    TransactionsPresenter transactionsPresenter;

    private LinearLayoutManager layoutManager;
    private TransactionAdapter adapter;
    private ArrayList<Transaction> transactions = new ArrayList<>();
    /**
     * Both flags are set in onActivityResult and consumed once in onResume, which runs after the
     * result has been delivered.
     */
    private boolean reloadOnResume = false;
    private boolean cancelledOnResume = false;

    // Requests the next page once the user has scrolled to the end of the list.
    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {

            private int firstVisibleItem, totalItemCount, visibleItemCount;
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                totalItemCount = layoutManager.getItemCount();
                visibleItemCount = layoutManager.getChildCount();

                // Uses the same end-of-list test as the tickets screen: first visible position
                // plus attached children equals the item count, e.g. 15+5=20. This sends one page
                // request per drag.
                if (isScrolling && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    isScrolling = false;
                    transactionsPresenter.loadNextPage();
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returning screen clears an earlier info message. A new one is shown only for a
        // successful 222 or 333 result that carries data.
        if (infoTV.getVisibility() == View.VISIBLE) {
            infoTV.setVisibility(View.GONE);
        }

        // Request 111 with any result code switches the list to the deposit filter on resume.
        if (requestCode == 111) {
            reloadOnResume = true;
        }

        // Code 222 comes from the withdraw form and 333 from TransactionActivity.start. RESULT_OK
        // arrives after a withdrawal was made or cancelled there.
        if ((requestCode == 222 || requestCode == 333) && resultCode == Activity.RESULT_OK) {
            cancelledOnResume = true;

            // When the extra is absent, message is null and the info line is shown empty.
            if (data != null) {
                String message = data.getStringExtra("cancel response message");
                infoTV.setVisibility(View.VISIBLE);
                infoTV.setText(message);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions_drawer);
        ButterKnife.bind(this);
        App.getComponent().inject(this);

        drawerOpener.setVisibility(View.GONE);

        // The swipe gesture is disabled, so the spinner only signals loading and reloads go
        // through loadTransactions.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionAdapter(transactions, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(createScrollListener());

        transactionsPresenter.attachView(this);
        // The first load shows deposits of every status and starts paging from the beginning.
        loadTransactions(true, TransactionStatus.ALL_TRANSACTIONS, true);

        super.setupToolbarAndLogo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (reloadOnResume) {
            reloadOnResume = false;

            if (adapter != null) {
                adapter.clickDepositFilter();
            }

            // Scrolls back to the first row after the filter change.
            recyclerView.smoothScrollToPosition(0);
        }

        // Checked after the deposit flag, so if both flags are set the withdrawals filter is
        // applied last.
        if (cancelledOnResume) {
            cancelledOnResume = false;

            if (adapter != null) {
                adapter.clickWithdrawalsFilter();
            }

            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        transactionsPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        transactionsPresenter.detachView(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * deposits=true loads deposits and false loads withdrawals. Reload restarts paging. The status
     * is set before loading so the request uses it.
     */
    public void loadTransactions(boolean deposits, TransactionStatus status, boolean reload) {
        swipe.setRefreshing(true);
        transactionsPresenter.setStatus(status);

        if (deposits) {
            // TransactionActivity.start compares a transaction's type with this same deposit_type
            // string to choose between deposit and withdrawal.
            adapter.setType(getString(R.string.deposit_type));
            transactionsPresenter.loadDeposits(reload);
        } else {
            adapter.setType(getString(R.string.withdrawal_type));
            transactionsPresenter.loadWithdrawals(reload);
        }
    }

    @Override
    public void showTransactions(TransactionsResponse transactionsResponse, boolean clear) {
        // clear=true replaces every row and fades out the cover, while false appends the new page
        // after the existing rows.
        if (clear) {
            transactions.clear();
            transactions.addAll(transactionsResponse.getTransactions());
            adapter.notifyDataSetChanged();
            fadeOut(cover);
        } else {
            int start = transactions.size();
            transactions.addAll(start, transactionsResponse.getTransactions());
            adapter.notifyItemRangeInserted(start + 1, transactionsResponse.getTransactions().size());
        }

        // The spinner is turned off in both cases.
        swipe.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
