/*
 * Shown after a purchase with the PlayResponse passed to start. It lists the bought lines and
 * ticket through GratefulActivityAdapter, which also learns whether the current user can print. In
 * onCreate it loads the profile to refresh the stored profile, balance text and drawer. A ticket
 * click requests the ticket by token from PayoutPresenter, ignoring further clicks while that
 * request is pending. A result marks the ticket viewed and opens it with TicketNavigator using
 * session settings. Both the back key and the toolbar Up button go to the main activity.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.adapter.GratefulActivityAdapter;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.lottozambia.mvp.view.AccountHelper;
import international.gg.lottozambia.mvp.view.PayoutView;
import international.gg.lottozambia.mvp.presenter.PayoutPresenter;
import international.gg.lottozambia.mvp.presenter.ProfilePresenter;
import international.gg.world.R;

import javax.inject.Inject;

/**
 * this shows after user has bought ticket and shows them the chosen numbers, a clicked ticket is opened
 * with the ticket navigator
 */

public class GratefulActivity extends BaseActivity implements AccountHelper, PayoutView {

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * The PlayResponse goes in under "play_response", the key onCreate reads back.
     */
    public static void start(Context context, PlayResponse playResponse) {
        Intent starter = new Intent(context, GratefulActivity.class);
        starter.putExtra("play_response", playResponse);
        context.startActivity(starter);
    }

    @Inject
    ProfilePresenter profilePresenter;
    @Inject
    PayoutPresenter payoutPresenter;
    @Inject
    TicketNavigator ticketNavigator;


    /**
     * Back goes to the main activity instead of the screen that led to this one.
     */
    @Override
    public void onBackPressed() {
        super.openMainActivity();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grateful_drawer);

        ButterKnife.bind(this);
        App.getComponent().inject(this);
        // Attached here already so the profile request made in onCreate has a view; onStart
        // attaches again, and onStop detaches.
        profilePresenter.attachView(this);
        profilePresenter.loadProfile(false);

        // The extra written by start; without it, playResponse is null and the next line fails.
        PlayResponse playResponse = getIntent().getParcelableExtra("play_response");

        list.setAdapter(new GratefulActivityAdapter(playResponse.getLines(), playResponse.getTicket(), this, session.canPrint(session.getUser())));
        list.setLayoutManager(new LinearLayoutManager(this));

        drawerOpener.setVisibility(View.GONE);
        super.setupToolbarAndLogo();
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.openMainActivity();
                break;
        }
        // Returns true for every item, so no menu item falls through to default handling.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        profilePresenter.attachView(this);
        payoutPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        profilePresenter.detachView(this);
        payoutPresenter.detachView(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onProfileLoaded(ProfileResponse profileResponse) {
        // The profile is stored in the session preferences before the balance text and drawer are
        // refreshed from it.
        session.saveProfile(session.getPreferences(), profileResponse);
        userBalanceTV.setText(profileResponse.getBalance());
        updateDrawer();
    }

    @Override
    public void onTicketResult(Ticket ticket) {
        // Clearing the flag lets the next ticket click send a new request.
        ticketPending = false;
        swipe.setRefreshing(false);
        payoutPresenter.markTicketViewed(ticket.getToken());

        // The session's jackpot-hidden setting is passed to the navigator together with the ticket
        // template and the seller text.
        boolean jackpotNotEnabled = session.isJackpotHidden(session.getPreferences());
        ticketNavigator.showTicket(this, ticket, jackpotNotEnabled, session.getTicketTemplate(session.getPreferences()), getString(R.string.sellers_data), ticket.getJackpot());

    }

    @Override
    public void onTicketError(ErrorResponse errorResponse) {
        // An error also clears the flag and spinner, so the user can click a ticket again.
        ticketPending = false;
        swipe.setRefreshing(false);
    }

    @Override
    public void onDataChanged(Object object) {
    }

    // ignores further clicks until the requested ticket has arrived
    private boolean ticketPending = false;
    /**
     * Clicks are ignored while a request is pending; otherwise the flag is set and the spinner
     * started before the request, and either onTicketResult or onTicketError clears them.
     */
    public void onTicketClicked(Ticket ticket) {
        if (ticketPending){
            return;
        }
        ticketPending = true;
        swipe.setRefreshing(true);
        payoutPresenter.loadTicket(ticket.getToken());
    }
}
