/*
 * Shows the user's tickets as a paged, pull-to-refresh list and sends taps on a ticket to its
 * detail screen, a repurchase or a payout. TicketsListPresenter fills the list through
 * showTickets, where clear=true replaces the rows and false appends a page. The scroll listener
 * asks for further pages, and the swipe gesture reloads from the start. A ticket that reaches
 * onTicketResult either opens TicketActivity or, when requestPrint has set printPending, is paid
 * out and shown through TicketNavigator. Presenters are attached in onStart and detached in
 * onStop.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;

import international.gg.lottozambia.adapter.TicketRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PayoutResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.lottozambia.boundary.protocol.TicketsResponse;
import international.gg.lottozambia.mvp.view.PayoutView;
import international.gg.lottozambia.mvp.view.PlayView;
import international.gg.lottozambia.mvp.view.TicketDetailsView;
import international.gg.lottozambia.mvp.presenter.PayoutPresenter;
import international.gg.lottozambia.mvp.presenter.RepurchasePresenter;
import international.gg.lottozambia.mvp.presenter.TicketPresenter;
import international.gg.lottozambia.mvp.presenter.TicketsListPresenter;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TicketsActivity extends BaseActivity implements TicketDetailsView, PlayView, PayoutView {

    @Inject
    TicketsListPresenter ticketsListPresenter;

    @Inject
    RepurchasePresenter repurchasePresenter;

    @Inject
    TicketPresenter ticketPresenter;

    @Inject
    PayoutPresenter payoutPresenter;

    @Inject
    TicketNavigator ticketNavigator;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.formError)
    TextView formError;

    @BindView(R.id.cover)
    View cover;

    @BindView(R.id.playNow)
    Button playNow;

    @BindView(R.id.emptyView)
    FlexboxLayout emptyView;

    @BindView(R.id.toolbarPlay)
    ImageView toolbarPlay;

    /**
     * showTickets changes this list in place and then tells the adapter which positions changed.
     */
    private List<Ticket> tickets = new ArrayList<>();

    /**
     * Created in onCreate before the paging listener is added, because that listener reads it on
     * every scroll.
     */
    private LinearLayoutManager layoutManager;

    private TicketRecyclerViewAdapter adapter;
    private Unbinder unbinder;
    /**
     * Set by requestPrint and consumed once in onTicketResult. While true, the next loaded
     * ticket goes to payout instead of opening its detail screen.
     */
    private boolean printPending = false;

    private void hideFormError() {
        formError.setVisibility(View.GONE);
    }

    // Requests the next page once the user has scrolled to the end of the list.
    private RecyclerView.OnScrollListener createPagingScrollListener() {
        return new RecyclerView.OnScrollListener() {

            // The three counts are recomputed on each scroll event, and isScrolling arms one page
            // request.
            private int firstVisibleItem, totalItemCount, visibleItemCount;
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a finger drag arms the listener, so scrolls not started by a drag do not
                // ask for a page.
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

                // The end is reached when the first visible position plus the number of attached
                // children equals the item count. For example, first 15 with 5 children and 20
                // items gives 15+5=20 and requests a page. isScrolling is reset first, so one drag
                // sends at most one request, and the next page needs a new drag.
                if (isScrolling && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    isScrolling = false;
                    ticketsListPresenter.loadTickets(false);
                }
            }
        };
    }

    /**
     * Used for the first load, the swipe gesture and after a payout. It passes true, where the
     * paging listener passes false.
     */
    private void reloadTickets() {
        ticketsListPresenter.loadTickets(true);
    }

    @Override
    public void showError(ErrorResponse errorResponse) {
        // The message stays visible until hideFormError runs, which happens in the next
        // showTickets and in onStart and onStop.
        formError.setVisibility(View.VISIBLE);
        formError.setText(errorResponse.getMessage());
    }

    public void playTicket(Ticket ticket) {
        // Only the ticket's token is sent, and no other ticket data is used.
        repurchasePresenter.repurchase(ticket.getToken());
    }

    public void openTicket(String token) {
        // Does nothing while ticketPresenter is null, which is the case before injection in
        // onCreate has filled it.
        if (ticketPresenter == null) return;

        ticketPresenter.loadTicket(token);
        // The spinner stays on until onTicketResult turns it off.
        swipe.setRefreshing(true);
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity with these flags instead of the default back behaviour. Because
        // super.onBackPressed is not called, this activity is not finished here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets_drawer);
        // Views are bound before injection and before any presenter is attached, so presenter
        // callbacks find the view fields already set.
        unbinder = ButterKnife.bind(this);
        App.getComponent().inject(this);

        // Shows the spinner for the first load started by reloadTickets below, and showTickets
        // turns it off.
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(this::reloadTickets);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter receives this activity and whether the current user can print, which is read
        // once at creation.
        adapter = new TicketRecyclerViewAdapter(tickets, this, session.canPrint(session.getUser()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(createPagingScrollListener());

        drawerOpener.setVisibility(View.GONE);

        // Attached here because reloadTickets runs below, before onStart would attach it.
        ticketsListPresenter.attachView(this);

        playNow.setOnClickListener(view -> super.openLotteryScreen(this));
        reloadTickets();
        // Stays hidden until showTickets finds the adapter empty.
        emptyView.setVisibility(View.GONE);

        super.setupToolbarAndLogo();
        toolbarPlay.setVisibility(View.VISIBLE);
        toolbarPlay.setOnClickListener(view -> super.openLotteryScreen(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields set by ButterKnife.bind in onCreate, after the base teardown has
        // run.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled, with the same navigation as onBackPressed. Every item,
        // handled or not, is reported as consumed by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
        }

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        ticketsListPresenter.attachView(this);
        repurchasePresenter.attachView(this);
        ticketPresenter.attachView(this);
        payoutPresenter.attachView(this);
        // Hides an error left over from earlier whenever the screen starts or stops.
        hideFormError();
    }

    @Override
    public void onStop() {
        super.onStop();
        ticketsListPresenter.detachView(this);
        repurchasePresenter.detachView(this);
        ticketPresenter.detachView(this);
        payoutPresenter.detachView(this);
        hideFormError();
    }

    public void showTickets(TicketsResponse ticketsResponse, boolean clear) {
        hideFormError();

        // clear=true replaces every row and fades out the cover to reveal the list. false appends
        // the page at the end: for example, 20 rows plus 10 new ones inserts positions 20 to 29.
        if (clear) {
            tickets.clear();
            tickets.addAll(ticketsResponse.getTickets());
            adapter.notifyDataSetChanged();
            fadeOut(cover);
        } else {
            int start = tickets.size();
            tickets.addAll(start, ticketsResponse.getTickets());
            adapter.notifyItemRangeInserted(start, ticketsResponse.getTickets().size());
        }

        // Decided after every response, so an empty page appended to a non-empty list keeps the
        // empty view hidden.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        swipe.setRefreshing(false);
    }

    @Override
    public void onTicketResult(Ticket ticket) {
        // Both branches end the loading state that openTicket or requestPrint started.
        fadeOut(cover);
        swipe.setRefreshing(false);

        // The pending flag is consumed here. The payout is requested, then the result dialog shows
        // the seller's confirm setting and name from session.
        if (printPending) {
            payoutPresenter.payout(ticket.getToken());
            printPending = false;
            boolean confirmOnPurchase = session.isConfirmOnPurchase(session.getUser());
            String name = session.getName(session.getUser());
            ticketNavigator.showTicket(this, ticket, confirmOnPurchase, name, getString(R.string.sellers_data), ticket.getJackpot());
        } else {
            // Without a pending print, the ticket opens its detail screen.
            TicketActivity.start(this, ticket);
        }
    }

    @Override
    public void onPayoutResult(PayoutResponse payoutResponse) {
        // After a payout the list is reloaded from the first page.
        reloadTickets();
    }

    @Override
    public void onPlaySucceeded(PlayResponse playResponse) {
        GratefulActivity.start(this, playResponse);
    }

    public void requestPrint(Ticket ticket) {
        // The cover blocks the list while the ticket loads, and onTicketResult fades it out again.
        fadeIn(cover);
        swipe.setRefreshing(true);
        // Set before the load starts, so the result is sent to payout when it arrives.
        printPending = true;
        payoutPresenter.loadTicket(ticket.getToken());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // No drawer items are handled, and the drawer opener is hidden in onCreate.
        return false;
    }
}
