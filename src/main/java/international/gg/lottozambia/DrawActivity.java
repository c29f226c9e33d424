/*
 * Shows one lottery draw: its jackpot, date, drawn numbers in a horizontal list and, unless the
 * lottery hides win details, the winner count and prize breakdown list. The draw id and lottery
 * come from intent extras that start writes. onStart attaches the activity to the injected
 * DrawPresenter and asks it to load the draw unless showDraw has already run on this instance, and
 * onStop detaches it. A loading cover and a spinning swipe layout stay up until two flags are both
 * set. One is set by a one-shot layout listener on the breakdown list, the other by a listener
 * that counts number views added to the horizontal list.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.LastNumbersAdapter;
import international.gg.lottozambia.adapter.PrizeBreakdownRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.PrizeBreakdown;
import international.gg.lottozambia.mvp.presenter.DrawPresenter;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * activity for viewing a draw
 */

public class DrawActivity extends BaseActivity {

    /**
     * Returning false means no navigation menu item is handled by this screen.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void reload() {
        super.reload();
    }

    /**
     * Backing list shared with prizeBreakdownAdapter; showDraw replaces its contents in place and
     * notifies the adapter, so this list object must stay the one the adapter was built with.
     */
    private List<PrizeBreakdown> prizeBreakdowns = new ArrayList<>();
    private PrizeBreakdownRecyclerViewAdapter prizeBreakdownAdapter;
    /**
     * Draw id read from the "PARAM_DRAW_ID" extra, or 0 when the extra is absent.
     */
    private int drawId;
    /**
     * Lottery from the "PARAM_LOTTERY" extra, also saved and restored with the instance state
     * under that key; showDraw and getLotteryId dereference it.
     */
    private LotteryResponse lottery;
    private HomeFragment.OnPrizeBreakdownClickListener listener;
    /**
     * Set at the end of showDraw so that a later onStart on the same instance, for example after
     * returning from another screen, does not load the draw again.
     */
    private boolean drawLoaded;

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.horizontalList)
    RecyclerView horizontalList;
    @BindView(R.id.jackpot)
    TextView jackpot;
    @BindView(R.id.winners)
    TextView winners;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.prize_breakdown_divider)
    View prizeBreakdownDivider;
    @BindView(R.id.prize_breakdown_title)
    View prizeBreakdownTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    DrawPresenter drawPresenter;

    /**
     * Set by layoutListener after the first global layout of the breakdown list.
     */
    private boolean recyclerLaidOut = false;
    /**
     * Set once the horizontal list has received as many child views as the draw has numbers.
     */
    private boolean childrenReady = false;
    private Unbinder unbinder;
    /**
     * Counts every child added to horizontalList since showDraw installed its hierarchy listener;
     * removals do not decrease it.
     */
    private int attachedChildCount = 0;

    /**
     * Marks the breakdown list as laid out and then unregisters itself, so it runs only for the
     * first layout; API levels below JELLY_BEAN only offer the older removal method name.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            recyclerLaidOut = true;
            hideLoadingIfReady();

            // unregister listener
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else{
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    // hides the loading state once the list is laid out and all numbers are shown
    private void hideLoadingIfReady() {
        // Either flag can be set first; whichever callback sets the second one passes this check
        // and hides the loading state.
        if (recyclerLaidOut && childrenReady) {
            swipe.setRefreshing(false);
            fadeOut(cover);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_drawer);

        unbinder = ButterKnife.bind(this);

        App.getComponent().inject(this);
        drawId = getIntent().getIntExtra("PARAM_DRAW_ID", 0);
        lottery = getIntent().getParcelableExtra("PARAM_LOTTERY");

        // setSupportActionBar must run before getSupportActionBar is used on the next lines, or
        // there is no action bar to configure.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        // The swipe layout is only a loading indicator. Pulling is disabled, and it spins until
        // hideLoadingIfReady stops it.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);


        // The adapter reads the same prizeBreakdowns list that showDraw refills.
        prizeBreakdownAdapter = new PrizeBreakdownRecyclerViewAdapter(prizeBreakdowns, listener, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(prizeBreakdownAdapter);
        // Registered before any draw data arrives, so the first layout after creation is what sets
        // recyclerLaidOut.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // With nested scrolling off, the list moves with the enclosing scrollView instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        drawerOpener.setVisibility(View.GONE);
        super.setupToolbarAndLogo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved lottery replaces the one read from the intent in onCreate.
        lottery = savedInstanceState.getParcelable("PARAM_LOTTERY");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("PARAM_LOTTERY", lottery);
    }

    @Override
    public void onStart() {
        // The view is attached before loadDraw is called; drawLoaded skips the request once a draw
        // has been shown.
        drawPresenter.attachView(this);
        if (!drawLoaded){
            drawPresenter.loadDraw();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        drawPresenter.detachView(this);
    }


    public int getDrawId() {
        return drawId;
    }

    public int getLotteryId() {
        return lottery.getId();
    }

    /**
     * Writes the draw id and lottery under the same keys onCreate reads back.
     */
    public static void start(Context context, int drawId, LotteryResponse lottery) {
        Intent starter = new Intent(context, DrawActivity.class);
        starter.putExtra("PARAM_DRAW_ID", drawId);
        starter.putExtra("PARAM_LOTTERY", lottery);
        context.startActivity(starter);
    }

    public void showDraw(Draw draw) {
        jackpot.setText(draw.getJackpot());
        date.setText(draw.getStartWithTimezone());

        // Total of the first number group plus the second group when there is one; for example
        // groups of 5 and 1 give count 6. Groups after the second are not counted, and a draw with
        // no groups fails at get(0).
        final int count = draw.getNumbers().get(0).size()
                + (draw.getNumbers().size() > 1 ? draw.getNumbers().get(1).size() : 0);

        // Each number view added to the horizontal list increases attachedChildCount; when it
        // equals count exactly, childrenReady is set and the loading state may be hidden.
        horizontalList.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                attachedChildCount++;
                if (attachedChildCount==count){
                    childrenReady = true;
                    hideLoadingIfReady();
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // LastNumbersAdapter receives all number groups, while count above covers only the first
        // two.
        horizontalList.setAdapter(new LastNumbersAdapter(draw.getNumbers(), this));

        horizontalList.setLayoutManager(layoutManager);

        // With win details hidden, only the divider and title are hidden; the winners text and
        // breakdown list are left unfilled.
        if (lottery.getWinDetailsHidden()){
            prizeBreakdownDivider.setVisibility(View.GONE);
            prizeBreakdownTitle.setVisibility(View.GONE);
        }else {
            // Produces text such as "12 winners" from the total followed by the localized winners
            // string.
            winners.setText(String.format("%s %s", draw.getTotalWinners(), getString(R.string.winners)));
            this.prizeBreakdowns.clear();
            this.prizeBreakdowns.addAll(draw.getPrizeBreakdown());
            prizeBreakdownAdapter.notifyDataSetChanged();
        }

        drawLoaded = true;
    }


    @Override
    public Context getContext() {
        return this;
    }
}
