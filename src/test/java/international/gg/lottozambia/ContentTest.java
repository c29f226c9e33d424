/*
 * Drives the app's browsing screens under Robolectric against a stub server whose data is reset to
 * its seed before every test. Screens are started through helpers that run the activity's setup
 * and then Backend.settle, so their requests have answered before anything is asserted. Many tests
 * edit the server's seed JSON first and then load or refresh, to show that the screen displays the
 * server's current answer. Gestures and push events are imitated by calling listeners and library
 * internals through reflection, and the tracking checks search the log, which is cleared at the
 * start of each test.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.world.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The browsing screens against the backend stand-in: home, tabs, results, rules, news,
 * the drawer, FAQ, the lottery chooser, offline, scan, push and the Flutter host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ContentTest {

  /**
   * The stub server for the current test; seed and getData read and change the data it answers
   * with.
   */
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    // Backend.start hooks Rx scheduling so that settle can count running work, starts the server
    // on the port in Settings.API_URL and resets its data, so edits made by one test never reach
    // the next.
    server = Backend.start();
    // Clearing the log means logged() only matches lines written during this test.
    ShadowLog.clear();
  }

  // ---- helpers

  private static <T extends Activity> T start(Class<T> type, Intent intent) {
    // setup() takes the activity through create, start and resume and makes it visible; settle
    // then waits for the requests those callbacks started, so the screen already shows loaded data
    // when it is returned.
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    Backend.settle();
    return activity;
  }

  private static <T extends Activity> T start(Class<T> type) {
    // An explicit intent for the class itself, for screens that need no extras.
    return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
  }

  /** Starts the activity the given one asked for, checking its type. */
  private static <T extends Activity> T follow(Activity from, Class<T> type) {
    // Takes the intent the shadow recorded for the last startActivity and removes it. If nothing
    // was started this is null, and the next line fails with a NullPointerException.
    Intent next = shadowOf(from).getNextStartedActivity();
    // Comparing class names first makes a wrong navigation fail here as an assertion, before the
    // start below would build the wrong screen.
    assertEquals(type.getName(), next.getComponent().getClassName());
    return start(type, next);
  }

  private static View pageView(MainActivity activity, Class<? extends Fragment> type, int page) {
    // Returns the root view of the first matching fragment, in the fragment manager's order.
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      // A negative page matches any fragment of the type. Otherwise the fragment's "arg_page"
      // argument must equal page. For example, the tests use page 1 for the results list opened by
      // goHistory and page 2 for the rules list opened by goRules.
      if (type.isInstance(fragment) && (page < 0 || fragment.getArguments().getInt("arg_page") == page)) {
        return fragment.getView();
      }
    }
    // No fragment of the type, or none on that page, fails the test instead of returning null.
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static String text(View root, int id) {
    // Casts the view to TextView, so an id that names another kind of view throws
    // ClassCastException.
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The row at the position, laid out. */
  private static View row(RecyclerView list, int position) {
    // scrollToPosition only requests the scroll. The idle below runs the layout, and
    // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
    list.scrollToPosition(position);
    idle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The web view reports its page loaded, as a real one does once it has shown the HTML. */
  private static void pageFinished(WebView view) {
    // Calls the page-finished callback of the client the screen installed, with an asset URL. The
    // article, news and rules tests expect their refresh spinner to stop after this call.
    shadowOf(view).getWebViewClient().onPageFinished(view, "file:///android_asset/");
    idle();
  }

  /** Lets a second of frames pass, drawing each, so that sliding views settle. */
  private static void animate(Activity activity) {
    View root = activity.getWindow().getDecorView();
    // The bitmap matches the decor view's size, so a window that has not been measured (zero width
    // or height) makes createBitmap throw.
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
        android.graphics.Bitmap.Config.ARGB_8888);
    // 20 steps of 50 ms advance the looper clock by one second. Drawing after each step lets views
    // that move their slide while drawing, such as DrawerLayout's settling, reach their end.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      root.draw(new android.graphics.Canvas(bitmap));
    }
    idle();
  }

  private static void idle() {
    // Runs every main-thread task that is due now without advancing the looper clock; delayed
    // tasks stay queued.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void refresh(SwipeRefreshLayout swipe) throws Exception {
    // Reads SwipeRefreshLayout's private listener and calls onRefresh directly, as a completed
    // pull does, without acting out the gesture. This depends on the library's internal field
    // name.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    // Waits for the reload that the listener started before returning.
    Backend.settle();
  }

  /** Scrolls the list to its end as a user's drag does, so its scroll listener asks for more. */
  @SuppressWarnings("unchecked")
  private static void dragToEnd(RecyclerView list) throws Exception {
    // Lays out the last row first, so the list is really at its end when the listeners check its
    // position.
    row(list, list.getAdapter().getItemCount() - 1);
    Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
    field.setAccessible(true);
    // Iterates over a copy of the listener list, so a listener that adds or removes listeners
    // during the call cannot cause a ConcurrentModificationException.
    for (RecyclerView.OnScrollListener listener : new ArrayList<>((List<RecyclerView.OnScrollListener>) field.get(list))) {
      // Each listener sees the drag state and then a 10 px downward scroll, the calls the screens'
      // load-more logic reacts to. Settle then waits for the next page.
      listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
      listener.onScrolled(list, 0, 10);
    }
    Backend.settle();
  }

  private static boolean logged(String text) {
    // A substring match on any message logged since the last ShadowLog.clear, in setUp or in the
    // test itself.
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.msg.contains(text)) {
        return true;
      }
    }
    return false;
  }

  private JsonObject seed(String key, int index) {
    // The object at the index of the named array in the server's data. The tests change it so that
    // the server's later answers show the change.
    return server.getData().getAsJsonArray(key).get(index).getAsJsonObject();
  }

  // ---- home and tabs

  @Test
  public void homeCountsDownAndPullToRefreshShowsTheNewLottery() throws Exception {
    MainActivity activity = start(MainActivity.class);
    View home = pageView(activity, HomeFragment.class, -1);
    // One second of looper time lets the countdown run its first update before it is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The next Super 5+1 draw is days away: days, hours and minutes.
    assertTrue(text(home, R.id.days).matches("0[1-3]"));
    assertEquals(View.GONE, home.findViewById(R.id.seconds).getVisibility());

    // draw_every_days 1 puts the next draw within a day. The countdown then switches to hours,
    // minutes and seconds, as asserted below.
    seed("lotteries", 0).addProperty("jackpot", "$ 2,000,000");
    seed("lotteries", 0).addProperty("draw_every_days", 1);
    refresh(home.findViewById(R.id.swipe));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The new pager adapter gives each page a new view, with the lotteries of this load.
    home = pageView(activity, HomeFragment.class, -1);
    assertEquals("$ 2,000,000", text(home, R.id.newJackpot));
    // Pages 1 and 2 are the results and rules lottery lists, and both must show the reloaded
    // jackpot, not the one from the first load.
    for (int page = 1; page <= 2; page++) {
      RecyclerView list = pageView(activity, LotteriesListFragment.class, page).findViewById(R.id.recyclerView);
      assertEquals("$ 2,000,000", text(row(list, 0), R.id.jackpotTV));
    }
    assertEquals(View.VISIBLE, home.findViewById(R.id.mainLotteryLL).getVisibility());
    assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe)).isRefreshing());
    // On the last day: hours, minutes and seconds, ticking.
    assertEquals(View.GONE, home.findViewById(R.id.days).getVisibility());
    String seconds = text(home, R.id.seconds);
    // The real sleep moves the wall clock on by more than a second, and idleFor runs the pending
    // tick. So the seconds text must change whichever clock the countdown reads.
    Thread.sleep(1100);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(seconds.equals(text(home, R.id.seconds)));
  }

  @Test
  public void aRecreatedMainScreenBuildsEveryPageFromItsOwnLoad() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    Backend.settle();
    // The seed changes after the first load, so a page restored from the old instance would still
    // show the old jackpot, and the loop below would fail.
    seed("lotteries", 0).addProperty("jackpot", "$ 3,000,000");
    MainActivity activity = controller.recreate().get();
    Backend.settle();
    for (int page = 1; page <= 2; page++) {
      RecyclerView list = pageView(activity, LotteriesListFragment.class, page).findViewById(R.id.recyclerView);
      assertEquals("$ 3,000,000", text(row(list, 0), R.id.jackpotTV));
    }
    // The restored pages are gone, not left behind the new ones.
    assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
  }

  @Test
  public void tabsAndSwipesSwitchHighlightTrackAndRestyle() {
    MainActivity activity = start(MainActivity.class);
    ViewPager pager = activity.findViewById(R.id.pager);
    // The expected highlight colours: accent for the chosen tab button, primary for the others.
    int accent = activity.getResources().getColor(R.color.colorAccent);
    int primary = activity.getResources().getColor(R.color.colorPrimary);

    // A tab click moves the pager to page 2, highlights only that button and darkens the app bar
    // while a tab other than home is shown.
    activity.findViewById(R.id.goRules).performClick();
    assertEquals(2, pager.getCurrentItem());
    assertEquals(accent, ((ColorDrawable) activity.findViewById(R.id.goRules).getBackground()).getColor());
    assertEquals(primary, ((ColorDrawable) activity.findViewById(R.id.goHome).getBackground()).getColor());
    assertEquals(activity.getResources().getColor(R.color.colorPrimaryDark),
        ((ColorDrawable) activity.findViewById(R.id.app_bar).getBackground()).getColor());
    // Tab tracking logs the page index and its name.
    assertTrue(logged("track tab from MainActivity: [2, Rules]"));

    // Setting the page directly, as a swipe does, must move the highlight and the tracking in the
    // same way as a click.
    pager.setCurrentItem(3);
    Backend.settle();
    assertEquals(accent, ((ColorDrawable) activity.findViewById(R.id.goNews).getBackground()).getColor());
    assertEquals(primary, ((ColorDrawable) activity.findViewById(R.id.goRules).getBackground()).getColor());
    assertTrue(logged("track tab from MainActivity: [3, News]"));

    activity.findViewById(R.id.goHome).performClick();
    assertEquals(0, pager.getCurrentItem());
    // Going back to home gives the app bar the primary colour again.
    assertEquals(primary, ((ColorDrawable) activity.findViewById(R.id.app_bar).getBackground()).getColor());
  }

  // ---- results

  @Test
  public void resultsPageOpensTheLotteryDrawsPageByPageAndADraw() throws Exception {
    MainActivity main = start(MainActivity.class);
    main.findViewById(R.id.goHistory).performClick();
    RecyclerView lotteries = pageView(main, LotteriesListFragment.class, 1).findViewById(R.id.recyclerView);
    // The first lottery's button on the results list opens its draws screen.
    row(lotteries, 0).findViewById(R.id.showResultsB).performClick();

    DrawsActivity draws = follow(main, DrawsActivity.class);
    RecyclerView list = draws.findViewById(R.id.list);
    // The first page holds 10 draws.
    assertEquals(10, list.getAdapter().getItemCount());
    assertEquals("12.12.2026 19:00 UTC", text(row(list, 0), R.id.date));
    assertEquals("73 winners", text(row(list, 0), R.id.winners));
    int[] inserted = new int[2];
    // Records the start and size of the latest insertion, to check that the next page is added
    // after the first rather than replacing it.
    list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int start, int count) {
        inserted[0] = start;
        inserted[1] = count;
      }
    });
    dragToEnd(list);
    // Lottery 1 has 14 draws: the second page brings the last 4, inserted after the first 10.
    assertEquals(14, list.getAdapter().getItemCount());
    assertEquals("[10, 4]", java.util.Arrays.toString(inserted));
    assertEquals("12.11.2026 19:00 UTC", text(row(list, 10), R.id.date));
    assertEquals("03.11.2026 19:00 UTC", text(row(list, 13), R.id.date));
    // A second drag past the last page loads nothing more, so the count stays at 14.
    dragToEnd(list);
    assertEquals(14, list.getAdapter().getItemCount());

    row(list, 1).performClick();
    // Draw tracking logs the row position and the draw's date.
    assertTrue(logged("track draw from DrawsActivity: [1, 09.12.2026 19:00 UTC]"));
    DrawActivity draw = follow(draws, DrawActivity.class);
    assertEquals("09.12.2026 19:00 UTC", text(draw.getWindow().getDecorView(), R.id.date));
    assertEquals("$ 1,100,000", text(draw.getWindow().getDecorView(), R.id.jackpot));
    assertEquals("61 winners", text(draw.getWindow().getDecorView(), R.id.winners));
    // Six items in the draw's horizontal list.
    assertEquals(6, ((RecyclerView) draw.findViewById(R.id.horizontalList)).getAdapter().getItemCount());
    RecyclerView breakdown = draw.findViewById(R.id.list);
    assertEquals(4, breakdown.getAdapter().getItemCount());
    // Row 2 of the four-row prize breakdown is the Match 4+1 tier, with its winner count and
    // prize.
    assertEquals("Match 4+1", text(row(breakdown, 2), R.id.matchTV));
    assertEquals("4 winners", text(row(breakdown, 2), R.id.winnersTV));
    assertEquals("$ 500", text(row(breakdown, 2), R.id.jackpotTV));
    assertFalse(((SwipeRefreshLayout) draw.findViewById(R.id.swipe)).isRefreshing());
  }

  @Test
  public void hiddenWinDetailsHideWinnersAndTheBreakdownHeader() {
    // Lottery index 1 in the seed, which the loop below finds as id 2, gets its win details
    // hidden.
    seed("lotteries", 1).addProperty("win_details_hidden", 1);
    MainActivity main = start(MainActivity.class);
    LotteryResponse daily = null;
    // Reads the lotteries the main screen loaded, so the draws and draw screens get the same
    // parcelable object the app would pass them.
    for (LotteryResponse lottery : main.lotteries) {
      if (lottery.getId() == 2) {
        daily = lottery;
      }
    }
    DrawsActivity draws = start(DrawsActivity.class,
        new Intent(main, DrawsActivity.class).putExtra("selected_lottery_id", daily));
    assertEquals(View.GONE, row(draws.findViewById(R.id.list), 0).findViewById(R.id.winners).getVisibility());
    DrawActivity draw = start(DrawActivity.class, new Intent(main, DrawActivity.class)
        .putExtra("PARAM_DRAW_ID", 3).putExtra("PARAM_LOTTERY", daily));
    assertEquals(View.GONE, draw.findViewById(R.id.prize_breakdown_title).getVisibility());
    assertEquals(0, ((RecyclerView) draw.findViewById(R.id.list)).getAdapter().getItemCount());

    // Home shows a lottery with hidden details after one with details, and then the other way.
    HomeFragment home = null;
    for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof HomeFragment) {
        home = (HomeFragment) fragment;
      }
    }
    View view = home.getView();
    // Calling showLotteryResponse directly on the existing home view checks that the hiding is
    // undone when another lottery is shown, not only applied once.
    home.showLotteryResponse(daily);
    assertEquals(View.GONE, view.findViewById(R.id.prize_breakdown_title).getVisibility());
    assertEquals("", text(view, R.id.jackpot));
    assertEquals(0, ((RecyclerView) view.findViewById(R.id.list)).getAdapter().getItemCount());
    // Lottery index 0 has its details shown, so the breakdown title must appear again.
    home.showLotteryResponse(main.lotteries.get(0));
    assertEquals(View.VISIBLE, view.findViewById(R.id.prize_breakdown_title).getVisibility());
  }

  @Test
  public void aFailedLoadOpensTheOfflineScreen() {
    MainActivity main = start(MainActivity.class);
    DrawActivity draw = start(DrawActivity.class, new Intent(main, DrawActivity.class)
        .putExtra("PARAM_DRAW_ID", 999).putExtra("PARAM_LOTTERY", main.getDefaultLottery()));
    assertEquals(OfflineActivity.class.getName(),
        shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
  }

  // ---- rules

  @Test
  public void rulesPageOpensTheRulesArticleAndTiers() throws Exception {
    // The last tier gives no odds.
    seed("rules", 0).getAsJsonArray("tiers").get(3).getAsJsonObject().remove("odds");
    MainActivity main = start(MainActivity.class);
    main.findViewById(R.id.goRules).performClick();
    // The rules tab's lottery list is page 2; its first row's button opens the rules screen.
    RecyclerView lotteries = pageView(main, LotteriesListFragment.class, 2).findViewById(R.id.recyclerView);
    row(lotteries, 0).findViewById(R.id.showResultsB).performClick();

    RulesActivity rules = follow(main, RulesActivity.class);
    RecyclerView tiers = rules.findViewById(R.id.list);
    assertEquals(4, tiers.getAdapter().getItemCount());
    View jackpot = row(tiers, 0);
    assertEquals("Match 5+1", text(jackpot, R.id.matchTV));
    // On the rules screen the winners column shows the tier's odds.
    assertEquals("Odds 12217590", text(jackpot, R.id.winnersTV));
    assertEquals("Jackpot", text(jackpot, R.id.jackpotTV));
    // The jackpot tier, Match 5+1, draws one ball view per ball: six in all.
    assertEquals(6, ((LinearLayout) jackpot.findViewById(R.id.ballsLL)).getChildCount());
    assertEquals("25000*", text(row(tiers, 1), R.id.jackpotTV));
    assertEquals("500", text(row(tiers, 2), R.id.jackpotTV));

    WebView article = rules.findViewById(R.id.web_view);
    // The article's HTML is checked through the last loadDataWithBaseURL call the shadow recorded.
    assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("Pick your numbers"));
    // The rules article is shown without its title.
    assertEquals(View.GONE, rules.findViewById(R.id.title).getVisibility());
    SwipeRefreshLayout swipe = rules.findViewById(R.id.swipe);
    // The spinner stays on until the web view reports the page finished.
    assertTrue(swipe.isRefreshing());
    pageFinished(article);
    idle();
    assertFalse(swipe.isRefreshing());
  }

  // ---- news

  @Test
  public void newsPageListsPagesRefreshesAndOpensAnItem() throws Exception {
    MainActivity main = start(MainActivity.class);
    main.findViewById(R.id.goNews).performClick();
    // Shows the news tab, then waits for the list's first page to load.
    Backend.settle();
    View page = pageView(main, NewsListFragment.class, -1);
    RecyclerView list = page.findViewById(R.id.list);
    assertEquals(10, list.getAdapter().getItemCount());
    assertEquals("Jackpot rolls over to $ 1,250,000", text(row(list, 0), R.id.title));
    // The body text is trimmed before comparing.
    assertEquals("Nobody matched all six in draw 42.", text(row(list, 0), R.id.text).trim());
    dragToEnd(list);
    // Dragging to the end loads the second page: 10 plus 4 items.
    assertEquals(14, list.getAdapter().getItemCount());
    seed("news", 0).addProperty("title", "Jackpot won");
    refresh(page.findViewById(R.id.swipe));
    // A refresh replaces the list with a fresh first page, so the four items loaded by the drag
    // are gone and row 0 shows the edited title.
    assertEquals(10, list.getAdapter().getItemCount());
    assertEquals("Jackpot won", text(row(list, 0), R.id.title));

    // Row 2 opens that news item in its own screen.
    row(list, 2).performClick();
    NewsActivity news = follow(main, NewsActivity.class);
    assertEquals("Winners of draw 40 collect their prizes", text(news.getWindow().getDecorView(), R.id.title));
    assertEquals("28.11.2026 10:00 UTC", text(news.getWindow().getDecorView(), R.id.date));
    assertEquals(View.GONE, news.findViewById(R.id.image).getVisibility());
    WebView body = news.findViewById(R.id.web_view);
    assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Read the whole story"));
    pageFinished(body);
    assertFalse(((SwipeRefreshLayout) news.findViewById(R.id.swipe)).isRefreshing());
  }

  // ---- drawer

  @Test
  public void drawerOpensClosesAndOpensTheArticlesFaqDepositAndWebsite() {
    MainActivity main = start(MainActivity.class);
    DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
    main.findViewById(R.id.drawer_opener).performClick();
    // The drawer slides, so isDrawerOpen only becomes true after the frames in animate have run.
    animate(main);
    assertTrue(drawer.isDrawerOpen(Gravity.START));
    main.findViewById(R.id.drawer_close).performClick();
    animate(main);
    assertFalse(drawer.isDrawerOpen(Gravity.START));

    // Parallel arrays: drawer entry, expected title (null for the contact page, which hides it)
    // and a phrase its HTML must contain.
    int[] entries = {R.id.goTermsAndConditions, R.id.goPrivacyPolicy, R.id.goContact, R.id.goAbout};
    String[] titles = {"Terms and conditions", "Privacy policy", null, "About us"};
    String[] texts = {"18 or older", "only to run your account", "help@example.com", "pay out every prize"};
    for (int i = 0; i < entries.length; i++) {
      main.findViewById(entries[i]).performClick();
      ArticleActivity article = follow(main, ArticleActivity.class);
      View title = article.findViewById(R.id.title);
      // The contact page is shown without its title.
      assertEquals(titles[i] == null ? View.GONE : View.VISIBLE, title.getVisibility());
      if (titles[i] != null) {
        assertEquals(titles[i], ((TextView) title).getText().toString());
      }
      WebView body = article.findViewById(R.id.web_view);
      assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains(texts[i]));
      pageFinished(body);
      idle();
      assertFalse(((SwipeRefreshLayout) article.findViewById(R.id.swipe)).isRefreshing());
    }
    // The two substrings may come from different log lines; this checks that article tracking was
    // logged and that some line ends with the about article's key.
    assertTrue(logged("track article from") && logged(": [about]"));

    main.findViewById(R.id.goFaq).performClick();
    // FAQ and deposit are only checked by the intent they start; they are not opened here.
    assertEquals(FaqActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    main.findViewById(R.id.sideMenuDepositB).performClick();
    assertEquals(DepositActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    main.findViewById(R.id.goWeb).performClick();
    // The website entry starts an ACTION_VIEW intent for the site's URL.
    Intent web = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    assertEquals("https://www.example.com", web.getDataString());
    // From here the shadow application checks that an activity resolves for each started intent.
    // With none for the URL, startActivity throws ActivityNotFoundException, and the screen is
    // expected to show the no-browser toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    main.findViewById(R.id.goWeb).performClick();
    assertEquals(main.getString(R.string.no_browser_error), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void logoLeavesTheScreenForTheMainScreenHomeTab() {
    FaqActivity faq = start(FaqActivity.class);
    faq.findViewById(R.id.logo).performClick();
    // The logo finishes the current screen and starts the main screen.
    assertTrue(faq.isFinishing());
    Intent intent = shadowOf(faq).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getBooleanExtra("param_show_home", false));
    // Exact equality, so the intent must carry NEW_TASK and CLEAR_TOP and no other flag.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());

    org.robolectric.android.controller.ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup();
    Backend.settle();
    ViewPager pager = controller.get().findViewById(R.id.pager);
    // Moves to the news tab, so the home extra in the next intent has something to undo.
    pager.setCurrentItem(3);
    // Delivers the logo's intent to the already running main screen, as CLEAR_TOP would, through
    // onNewIntent.
    controller.newIntent(intent);
    Backend.settle();
    assertEquals(0, pager.getCurrentItem());
  }

  // ---- FAQ

  @Test
  public void faqExpandsAndCollapsesAnswersAndTracksExpanding() {
    FaqActivity faq = start(FaqActivity.class);
    RecyclerView list = faq.findViewById(R.id.list);
    assertEquals(5, list.getAdapter().getItemCount());
    View first = row(list, 0);
    assertEquals("How do I buy a ticket?", text(first, R.id.question));
    TextView answer = first.findViewById(R.id.answer);
    assertEquals("Open Play, pick your numbers and confirm the purchase.", answer.getText().toString().trim());
    // Answers start collapsed.
    assertEquals(View.GONE, answer.getVisibility());

    first.performClick();
    // One second lets the expand animation finish before visibility is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, answer.getVisibility());
    assertTrue(((ToggleButton) first.findViewById(R.id.toggle)).isChecked());
    // FAQ tracking logs the position counted from 1 and the question, so row 0 is logged as 1.
    assertTrue(logged("track faq from FaqActivity: [1, How do I buy a ticket?]"));

    first.findViewById(R.id.toggle).performClick();
    // Clearing after the click only drops what the click logged at once; the assertion below
    // covers anything logged during the two seconds of collapse.
    ShadowLog.clear();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertFalse(((ToggleButton) first.findViewById(R.id.toggle)).isChecked());
    assertEquals(View.GONE, answer.getVisibility());
    assertFalse(logged("track faq"));
  }

  @Test
  public void faqRowsKeepTheirPaddingWhenShownAgain() {
    org.robolectric.android.controller.ActivityController<FaqActivity> controller =
        Robolectric.buildActivity(FaqActivity.class).setup();
    Backend.settle();
    RecyclerView list = controller.get().findViewById(R.id.list);
    // The padding of the first row after the first layout is the value the rows must keep.
    int padding = row(list, 0).getPaddingTop();
    // Takes the screen through a full stop and restart, so its rows are shown again on the same
    // list.
    controller.pause().stop().restart().start().resume();
    Backend.settle();
    assertEquals(padding, row(list, 0).getPaddingTop());
  }

  // ---- lottery chooser

  @Test
  public void lotteryChooserListsTheLotteriesPlaysAndRefreshes() throws Exception {
    MainActivity main = start(MainActivity.class);
    // With two lotteries in the seed, this opens the chooser screen.
    main.openLotteryScreen(main);
    LotteriesActivity chooser = follow(main, LotteriesActivity.class);
    RecyclerView list = chooser.findViewById(R.id.recyclerView);
    assertEquals(2, list.getAdapter().getItemCount());
    View daily = row(list, 1);
    assertEquals("Daily 6", text(daily, R.id.nameTV));
    assertEquals("$ 40,000", text(daily, R.id.jackpotTV));
    // The countdown text allows singular or plural units.
    assertTrue(text(daily, R.id.dateTV).matches("\\d+ hours?, \\d+ minutes? left"));

    daily.findViewById(R.id.playB).performClick();
    Intent play = shadowOf(chooser).getNextStartedActivity();
    assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
    // Play receives the chosen lottery, Daily 6 with id 2, as a parcelable.
    assertEquals(2, ((LotteryResponse) play.getParcelableExtra("param_lottery_response")).getId().intValue());
    // Play opened from the chooser has going back disabled.
    assertTrue(play.getBooleanExtra("param_disable_going_back", false));

    seed("lotteries", 1).addProperty("jackpot", "$ 45,000");
    refresh(chooser.findViewById(R.id.swipe));
    assertEquals("$ 45,000", text(row(list, 1), R.id.jackpotTV));
  }

  @Test
  public void withOneLotteryThePlayScreenOpensDirectly() {
    // Leaves one lottery in the server's data. With only one, openLotteryScreen skips the chooser
    // and starts Play with lottery 1.
    server.getData().getAsJsonArray("lotteries").remove(1);
    MainActivity main = start(MainActivity.class);
    main.openLotteryScreen(main);
    Intent play = shadowOf(main).getNextStartedActivity();
    assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
    assertEquals(1, ((LotteryResponse) play.getParcelableExtra("param_lottery_response")).getId().intValue());
  }

  // ---- offline

  @Test
  public void offlineRetryGreysOutAndOpensTheMainScreenAfterHalfASecond() throws Exception {
    OfflineActivity offline = start(OfflineActivity.class);
    View check = offline.findViewById(R.id.check);
    check.performClick();
    // The retry button's background is swapped for the disabled drawable as soon as it is clicked.
    assertEquals(R.drawable.form_background_green_disabled, shadowOf(check.getBackground()).getCreatedFromResId());
    idle();
    // Nothing is started right after the click.
    assertNull(shadowOf(offline).getNextStartedActivity());
    // Waits on the real clock, past half a second; idle then runs what was posted during the wait.
    // The looper clock is not advanced.
    Thread.sleep(700);
    idle();
    Intent main = shadowOf(offline).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // The main screen replaces the whole task: exactly NEW_TASK and CLEAR_TASK.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
  }

  // ---- scan

  @Test
  public void aScannedCodeOpensThatTicket() throws Exception {
    // Stores a signed-in session before the screen is started, as the app's own sign-in does.
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    FaqActivity screen = start(FaqActivity.class);
    // Passes a scan result to the FAQ screen with request code 1208; the test expects it to load
    // the ticket and open it.
    screen.onActivityResult(1208, Activity.RESULT_OK,
        new Intent().putExtra(TicketNavigator.SCAN_RESULT, "A7K2M9Q4XZ"));
    Backend.settle();
    Intent ticket = shadowOf(screen).getNextStartedActivity();
    assertEquals(TicketActivity.class.getName(), ticket.getComponent().getClassName());
    // The opened ticket carries the scanned code as its token.
    assertEquals("A7K2M9Q4XZ", ((Ticket) ticket.getParcelableExtra("param_ticket")).getToken());
  }

  // ---- push

  @Test
  public void mainScreenObservesThePushSubscriptionAndLogsTheNewUserId() throws Exception {
    start(MainActivity.class);
    Class<?> state = Class.forName("com.onesignal.OSSubscriptionState");
    // Builds two subscription states through a private constructor: "from" with the arguments
    // true, false and "to" with false, true.
    java.lang.reflect.Constructor<?> make = state.getDeclaredConstructor(boolean.class, boolean.class);
    make.setAccessible(true);
    Object from = make.newInstance(true, false);
    Object to = make.newInstance(false, true);
    // The new state carries a user id and a push token; the main screen is expected to log that
    // id.
    for (String[] value : new String[][] {{"userId", "user-42"}, {"pushToken", "token"}}) {
      Field field = state.getDeclaredField(value[0]);
      field.setAccessible(true);
      field.set(to, value[1]);
    }
    // accepted and userSubscriptionSetting are false before the change and true after it.
    for (String name : new String[] {"accepted", "userSubscriptionSetting"}) {
      Field field = state.getDeclaredField(name);
      field.setAccessible(true);
      field.set(to, true);
      field.set(from, false);
    }
    com.onesignal.OSSubscriptionStateChanges changes = new com.onesignal.OSSubscriptionStateChanges();
    // Sets the "from" and "to" fields by name; only the first entry of each pair is read.
    for (String[] value : new String[][] {{"from", null}, {"to", null}}) {
      Field field = changes.getClass().getDeclaredField(value[0]);
      field.setAccessible(true);
      field.set(changes, value[0].equals("from") ? from : to);
    }
    // Reaches OneSignal's private static observable for subscription changes and notifies it
    // directly, so every registered observer, the main screen included, receives the change.
    Method observers = com.onesignal.OneSignal.class.getDeclaredMethod("getSubscriptionStateChangesObserver");
    observers.setAccessible(true);
    Object observable = observers.invoke(null);
    Method notify = observable.getClass().getDeclaredMethod("notifyChange", Object.class);
    notify.setAccessible(true);
    notify.invoke(observable, changes);
    // Runs any main-thread work the observer posted before the log is checked.
    idle();
    assertTrue(logged("onOSSubscriptionChanged user-42"));
  }

  // ---- Flutter host

  @Test
  public void flutterHostIsALauncherAndOpens() {
    // Asks the package manager which activities in the app's own package answer the launcher
    // intent.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<String> launchers = new ArrayList<>();
    for (android.content.pm.ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(launcher, 0)) {
      launchers.add(info.activityInfo.name);
    }
    // The MainActivity in international.gg.world must be one of them.
    assertTrue(launchers.contains(international.gg.world.MainActivity.class.getName()));
    Activity world = start(international.gg.world.MainActivity.class);
    // Started like the other screens, its window must be shown.
    assertTrue(world.getWindow().getDecorView().isShown());
  }
}
