/*
 * Hosts the home screen: a ViewPager of lottery pages with four tab bars kept in step with it. It
 * also routes fragment callbacks to the draw, news and rules screens. The lottery list comes from
 * LotteriesPresenter, which is attached in onStart. onLotteriesLoaded stores the list, posts the
 * default lottery on EventBus, gives the list to the base class and only then builds the pager
 * adapter. selectTab does nothing while the adapter is null, so tab taps and page events before
 * loading are ignored. The list is saved with the instance state and restored in onCreate, and
 * showHome decides whether onStart asks for a fresh load.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.boundary.protocol.PrizeBreakdown;
import international.gg.lottozambia.boundary.protocol.Tier;
import international.gg.lottozambia.adapter.LotteriesPagerAdapter;
import international.gg.lottozambia.mvp.view.DataView;
import international.gg.lottozambia.mvp.view.LotteriesView;
import international.gg.lottozambia.mvp.presenter.AnalyticsTracker;
import international.gg.lottozambia.mvp.presenter.LotteriesPresenter;
import international.gg.lottozambia.fragments.DrawsFragment;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.lottozambia.fragments.RulesFragment;
import international.gg.world.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MainActivity extends BaseActivity
        implements DrawsFragment.OnDrawSelectedListener, LotteriesListFragment.OnLotteryClickListener,
        RulesFragment.TierSelectionListener, HomeFragment.OnPrizeBreakdownClickListener,
        NewsListFragment.OnNewsClickListener, OSSubscriptionObserver, DataView, LotteriesView {

    static {
        // Enables AppCompat vector drawables from resources when the class loads, before this
        // activity inflates any layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.goHistory)
    LinearLayout goHistory;

    @BindView(R.id.goHome)
    LinearLayout goHome;

    @BindView(R.id.goNews)
    LinearLayout goNews;

    @BindView(R.id.goRules)
    LinearLayout goRules;

    /**
     * Kept so it can be written to the instance state and read back in onCreate.
     */
    private ArrayList<LotteryResponse> lotteryResponses;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Null until onLotteriesLoaded runs. selectTab uses this as its signal that the pages exist.
     */
    private androidx.viewpager.widget.PagerAdapter pagerAdapter;
    
    /**
     * True at first, so the first onStart loads lotteries. onNewIntent sets it again when the home
     * tab is requested.
     */
    private boolean showHome = true;

    /**
     * Both colours are read in onCreate: colorAccent marks the selected tab bar and colorPrimary
     * marks the rest.
     */
    private int selectedColor;
    private int defaultColor;

    @Inject
    LotteriesPresenter presenter;
    @Inject
    AnalyticsTracker tracker;

    private void resetTabColors() {
        goHome.setBackgroundColor(defaultColor);
        goHistory.setBackgroundColor(defaultColor);
        goRules.setBackgroundColor(defaultColor);
        goNews.setBackgroundColor(defaultColor);
    }

    /**
     * Tab taps and pager swipes both lead here. setCurrentItem fires onPageSelected, which calls
     * back into this method for the same position, so the colours and tracking run once more with
     * the same result.
     */
    private void selectTab(final int position, View item) {
        if (pagerAdapter == null) return;

        resetTabColors();
        item.setBackgroundColor(selectedColor);
        pager.setCurrentItem(position);

        // Sends the page title from the adapter along with the position. For position 2, that is
        // whatever title the adapter gives its third page.
        tracker.trackTabSelected(position, String.valueOf(pagerAdapter.getPageTitle(position)));
        applyAppBarStyle(this, position);
    }

    private View tabForPosition(int position) {
        // Positions 0 to 3 map to home, history, rules and news. Any other value falls back to the
        // home tab.
        switch (position) {
            case 0:
                return goHome;
            case 1:
                return goHistory;
            case 2:
                return goRules;
            case 3:
                return goNews;
        }

        return goHome;
    }

    private View.OnClickListener tabClickListener(final int position) {
        // Each listener captures its own position and passes the tapped view as the tab to
        // highlight.
        return v -> selectTab(position, v);
    }

    @Override
    public void reload() {
        // The splash is hidden before the base reload runs.
        hideSplash();
        super.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);

        ButterKnife.bind(this);

        App.getComponent().inject(this);

        tracker.attachView(this);

        if (savedInstanceState != null) {
            // Restores the list saved in onSaveInstanceState. It stays null on a fresh launch.
            lotteryResponses = savedInstanceState.getParcelableArrayList("lottery_response");
        }

        // Page swipes go through selectTab, so the highlighted tab follows the pager.
        pager.addOnPageChangeListener(pageChangeListener(this));

        selectedColor = getResources().getColor(R.color.colorAccent);
        defaultColor = getResources().getColor(R.color.colorPrimary);

        goHome.setOnClickListener(tabClickListener(0));
        goHistory.setOnClickListener(tabClickListener(1));
        goRules.setOnClickListener(tabClickListener(2));
        goNews.setOnClickListener(tabClickListener(3));

        // Registers this activity to hear push subscription changes.
        OneSignal.addSubscriptionObserver(this);

        super.setupToolbarAndLogo();
        // Applies the app bar style for the home page, which is the pager's first page.
        applyAppBarStyle(this, 0);
    }

    @Override
    protected void onDestroy() {
        // Pairs with tracker.attachView in onCreate.
        tracker.detachView(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry param_show_home switch back to the home tab and set showHome so
        // that the next onStart reloads the lotteries.
        if (intent.hasExtra("param_show_home")) {
            selectTab(0, tabForPosition(0));
            showHome = true;
        }
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        // Logs only a change from unsubscribed to subscribed. Other transitions are ignored.
        if (!stateChanges.getFrom().getSubscribed() && stateChanges.getTo().getSubscribed()) {
            Timber.d("onOSSubscriptionChanged %s", stateChanges.getTo().getUserId());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("lottery_response", lotteryResponses);
    }

    @Override
    public void onStart() {
        presenter.attachView(this);
        // The load happens once per request, because showHome is cleared right after.
        if (showHome) {
            loadLotteries();
            showHome = false;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        presenter.detachView(this);
        super.onStop();
    }

    public void hideSplash() {
        // The splash view may be absent from the layout, in which case the method does nothing.
        if (findViewById(R.id.splash) == null) return;
        findViewById(R.id.splash).setVisibility(View.GONE);
    }

    public void loadLotteries() {
        presenter.loadLotteries();
    }

    private ViewPager.OnPageChangeListener pageChangeListener(MainActivity activity) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                activity.selectTab(position, tabForPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only logs and claims the item as handled.
        Timber.d("onNavigationItemSelected() called with: item = [" + item + "]");
        return true;
    }

    @Override
    public void onDrawSelected(Draw item) {
        Timber.d("onListFragmentInteraction() called with: item = [" + item + "]");
        // The draw screen gets the draw id and the default lottery from the base class.
        DrawActivity.start(this, item.getId(), getDefaultLottery());
        tracker.trackDrawOpened(item.getId(), item.getStartWithTimezone());
    }

    @Override
    public void onNewsClick(News item) {
        Timber.d("onListFragmentInteraction() called with: item = [" + item + "]");
        NewsActivity.start(this, item.getId());
        tracker.trackNewsOpened(item.getId(), item.getTitle());
    }

    @Override
    public void onTierSelected(Tier item) {
        Timber.d("onListFragmentInteraction() called with: item = [" + item + "]");
    }

    @Override
    public void onLotteriesLoaded(ArrayList<LotteryResponse> lotteries) {
        this.lotteryResponses = lotteries;
        // The default lottery is posted before the adapter is built, so subscribers get it before
        // any page fragment exists.
        EventBus.getDefault().post(LotteryResponse.getDefault(lotteryResponses));
        super.setLotteries(lotteryResponses);
        pagerAdapter = new LotteriesPagerAdapter(getSupportFragmentManager(), this, lotteries);
        pager.setAdapter(pagerAdapter);
        // Keeps every page alive. With four pages, up to four pages are retained on each side of
        // the current page.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public void onPrizeBreakdownClick(PrizeBreakdown item) {

    }

    @Override
    public void onLotteryClick(LotteryResponse item, int pageNumber) {
        Intent intent = new Intent();
        // Only page numbers 1 and 2 choose a target activity.
        switch (pageNumber) {
            case 1:
                intent = new Intent(this, DrawsActivity.class);
                // The whole LotteryResponse is put under this key, not an id.
                intent.putExtra("selected_lottery_id", item);
                break;
            case 2:
                intent = new Intent(this, RulesActivity.class);
                intent.putExtra("rule_id", item.getLotteryRuleId());
                break;
        }
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
