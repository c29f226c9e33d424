/*
 * Gives activities such as ArticleActivity a shared navigation drawer, toolbar and logo, and ties
 * the activity lifecycle to injected helpers. onCreate injects dependencies and attaches the
 * session and analytics tracker, which onDestroy detaches; onStart and onStop do the same for the
 * router and payout presenter. Each onResume rewires drawer clicks and hides a fixed set of drawer
 * entries. Drawer actions start the chosen screen, finish this one unless it is MainActivity,
 * close the drawer and record the screen with analytics. Scan results go from onActivityResult to
 * the payout presenter, and a ticket result opens TicketActivity.
 */
package international.gg.lottozambia;

import android.accounts.Account;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;

import io.reactivex.disposables.CompositeDisposable;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.lottozambia.mvp.view.AccountHelper;
import international.gg.lottozambia.mvp.view.LotteriesView;
import international.gg.lottozambia.mvp.NavigationHelper;
import international.gg.lottozambia.mvp.UserSession;
import international.gg.lottozambia.mvp.view.DataView;
import international.gg.lottozambia.mvp.view.ErrorManagerView;
import international.gg.lottozambia.mvp.view.PayoutView;
import international.gg.lottozambia.mvp.presenter.AnalyticsTracker;
import international.gg.lottozambia.mvp.presenter.PayoutPresenter;
import international.gg.lottozambia.mvp.presenter.SplashRouter;
import international.gg.lottozambia.views.MessageToast;
import international.gg.world.R;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener, OSSubscriptionObserver, DataView, ErrorManagerView,
        PayoutView {

  @BindView(R.id.app_bar)
  AppBarLayout appBarLayout;
  @BindView(R.id.appBarLogoIV)
  ImageView appBarLogoIV;
  @BindView(R.id.logo)
  LinearLayout logo;
  @BindView(R.id.nav_view)
  NavigationView navigationView;
  @BindView(R.id.goPrivacyPolicy)
  TextView goPrivacyPolicy;
  @BindView(R.id.goTermsAndConditions)
  TextView goTermsAndConditions;
  @BindView(R.id.goContact)
  TextView goContact;
  @BindView(R.id.goFaq)
  TextView goFaq;
  @BindView(R.id.goLogOut)
  TextView goLogOut;
  @BindView(R.id.goLogin)
  TextView goLogin;
  @BindView(R.id.goTickets)
  TextView goTickets;
  @BindView(R.id.goPLay)
  TextView goPLay;
  @BindView(R.id.imgTickets)
  ImageView imgTickets;
  @BindView(R.id.imgPlay)
  ImageView imgPlay;
  @BindView(R.id.imgLogin)
  ImageView imgLogin;
  @BindView(R.id.imgRegister)
  ImageView imgRegister;
  @BindView(R.id.imgLogOut)
  ImageView imgLogOut;
  @BindView(R.id.imgFaq)
  ImageView imgFaq;
  @BindView(R.id.goAbout)
  TextView goAbout;
  @BindView(R.id.imgAbout)
  ImageView imgAbout;
  @BindView(R.id.goWeb)
  TextView goWeb;
  @BindView(R.id.imgWeb)
  ImageView imgWeb;
  @BindView(R.id.headerLoggedIn)
  ConstraintLayout headerLoggedIn;
  @BindView(R.id.headerLoggedOut)
  AppBarLayout headerLoggedOut;
  @BindView(R.id.sideMenuDepositB)
  Button sideMenuDepositB;

  @BindView(R.id.drawer_opener)
  ImageView drawerOpener;

  @BindView(R.id.drawer_layout)
  DrawerLayout drawer;
  @BindView(R.id.goRegister)
  TextView goRegister;
  @BindView(R.id.drawerDivider)
  View drawerDivider;
  @BindView(R.id.drawer_close)
  ImageView drawerClose;
  @BindView(R.id.goProfile)
  TextView goProfile;
  @BindView(R.id.goMyCustomers)
  TextView goMyCustomers;

  @BindView(R.id.imgProfile)
  ImageView imgProfile;
  @BindView(R.id.sideMenuWithdrawB)
  Button sideMenuWithdrawB;
  @BindView(R.id.goTransactions)
  TextView goTransactions;

  @BindView(R.id.imgTransactions)
  ImageView imgTransactions;
  @BindView(R.id.toolbarScan)
  ImageView toolbarScan;

  // USER STUFF
  @BindView(R.id.userName)
  TextView userNameTV;
  @BindView(R.id.userBalanceTV)
  TextView userBalanceTV;
  @BindView(R.id.userBalanceLabelTV)
  TextView userBalanceLabelTV;
  @BindView(R.id.userBalanceResellerLabelTV)
  TextView userBalanceResellerLabelTV;
  @BindView(R.id.userBalanceResellerTV)
  TextView userBalanceResellerTV;
  @BindView(R.id.imgMyCustomers)
  ImageView imgMyCustomers;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  private Account account;

  @Inject
  TicketNavigator appBarHelper;
  @Inject
  UserSession session;
  AccountHelper profileView;
  @Inject
  AnalyticsTracker analyticsTracker;
  @Inject
  SplashRouter router;
  @Inject
  NavigationHelper navigationHelper;
  LotteriesView lotteriesView;
  @Inject
  PayoutPresenter scanPresenter;

  /**
   * Null until setLotteries is called; getDefaultLottery and openLotteryScreen then fall back to
   * navigationHelper's list.
   */
  ArrayList<LotteryResponse> lotteries;
  /**
   * Recreated on each onStart and disposed in onStop, because a disposed CompositeDisposable
   * cannot be reused: it would at once dispose anything added later.
   */
  private CompositeDisposable disposables;

  /**
   * Passes the style number, together with the bound logo, app bar and drawer opener, to
   * appBarHelper.
   */
  public void applyAppBarStyle(Context context, int appBarStyle) {
    appBarHelper.styleAppBar(
        context, appBarStyle, appBarLogoIV, appBarLayout, drawerOpener);
  }

  /**
   * Keeps the list here and also gives it to navigationHelper, whose list the fallbacks below read
   * when this field is null.
   */
  public void setLotteries(ArrayList<LotteryResponse> lotteries) {
    this.lotteries = lotteries;
    navigationHelper.setLotteries(lotteries);
  }

  @Override
  public void reload() {
    router.reload();
  }

  /**
   * A null view returns quietly; otherwise the keyboard is closed for the window the view is
   * attached to.
   */
  public void hideKeyboard(View view) {
    if (view == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1208 with non-null data is treated as a scan; every other result goes no
    // further than super.
    if (requestCode == 1208 && data != null) {
      String barCode = appBarHelper.readScanResult(data);
      scanPresenter.attachView(this);
      scanPresenter.handleScanResult(barCode);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first: session and analyticsTracker are injected fields and are null
    // until this call.
    App.getComponent().inject(this);
    session.attach(this);
    analyticsTracker.attachView(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    session.detach();
    analyticsTracker.detachView(this);
  }

  @Override
  public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
    // Logs only on the change from unsubscribed to subscribed; unsubscribing or an unchanged state
    // logs nothing.
    if (!stateChanges.getFrom().getSubscribed() && stateChanges.getTo().getSubscribed()) {
      Timber.d("onOSSubscriptionChanged %s", stateChanges.getTo().getUserId());
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow, turned on in setupToolbarAndLogo for screens other than MainActivity, simply
      // finishes this activity and returns to whatever is below it in the task.
      case android.R.id.home:
        finish();

        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so click listeners and menu-item visibility are set again each time
    // the screen comes back.
    setupDrawerListeners();
    styleDrawerAboveDivider();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The router and payout presenter see this view only between onStart and onStop.
    router.attachView(this);
    scanPresenter.attachView(this);
    disposables = new CompositeDisposable();
  }

  @Override
  protected void onStop() {
    super.onStop();
    router.detachView(this);
    scanPresenter.detachView(this);
    disposables.dispose();
  }

  public boolean isDrawerEnabled() {
    return false;
  }

  public LotteryResponse getDefaultLottery() {
    return LotteryResponse.getDefault(
        lotteries == null ? navigationHelper.getLotteries() : lotteries);
  }

  protected void setupToolbarAndLogo() {
    // On a logo tap, screens other than MainActivity finish themselves; every screen, MainActivity
    // included, then opens MainActivity through openMainActivity.
    logo.setOnClickListener(
        view -> {
          if (!(BaseActivity.this instanceof MainActivity)) {
            finish();
          }
          openMainActivity();
        });

    // Must come before the getSupportActionBar check, since initToolbar sets the action bar from
    // the toolbar.
    initToolbar(toolbar, drawerOpener, drawer);
    if (!(BaseActivity.this instanceof MainActivity)) {
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }
    }
    applyAppBarStyle(this, 3);
  }

  /**
   * Registers this activity as the NavigationView listener and gives the deposit button its
   * handler. It then hides the divider, the signed-in header, the scan icon and the ticket, play,
   * profile, customer, login, register, log-out and transaction entries. About, FAQ, web, contact
   * and the legal entries keep the visibility the layout gives them.
   */
  private void setupMenuItems() {
    session.setAccount(account);
    navigationView.setNavigationItemSelectedListener(this);

    // Set onClickListeners.
    sideMenuDepositB.setOnClickListener(
        view -> openActivityAndCloseDrawer(DepositActivity.class));

    drawerDivider.setVisibility(View.GONE);
    imgTickets.setVisibility(View.GONE);
    goTickets.setVisibility(View.GONE);
    imgLogOut.setVisibility(View.GONE);
    goLogOut.setVisibility(View.GONE);
    headerLoggedIn.setVisibility(View.GONE);

    imgPlay.setVisibility(View.GONE);
    goPLay.setVisibility(View.GONE);
    goProfile.setVisibility(View.GONE);
    imgProfile.setVisibility(View.GONE);
    goMyCustomers.setVisibility(View.GONE);
    imgMyCustomers.setVisibility(View.GONE);

    goLogin.setVisibility(View.GONE);
    goRegister.setVisibility(View.GONE);
    imgLogin.setVisibility(View.GONE);
    imgRegister.setVisibility(View.GONE);
    imgTransactions.setVisibility(View.GONE);
    goTransactions.setVisibility(View.GONE);

    toolbarScan.setVisibility(View.GONE);
  }

  /**
   * Makes the view VISIBLE first, so a GONE or INVISIBLE view can appear, then animates alpha from
   * 0 to 1 over 500 ms.
   */
  protected void fadeIn(View view) {
    view.setVisibility(View.VISIBLE);
    ObjectAnimator animation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
    animation.setDuration(500);
    animation.start();
  }

  /**
   * Animates alpha from 1 to 0 over 500 ms without changing visibility, so the view keeps its
   * space in the layout.
   */
  protected void fadeOut(View view) {
    ObjectAnimator animation = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
    animation.setDuration(500);
    animation.start();
  }

  protected void initToolbar(Toolbar myToolbar, ImageView drawerOpener, DrawerLayout drawer) {
    setSupportActionBar(myToolbar);

    drawerOpener.setOnClickListener(
        (View view) ->
            drawer.openDrawer(Gravity.START));
    // A null title leaves the toolbar without title text.
    setTitle(null);
  }

  protected void styleDrawerAboveDivider() {
    Timber.d("styleDrawerAboveDivider() called");
    setupMenuItems();
  }

  private void setupDrawerListeners() {
    goWeb.setOnClickListener(view -> openUrl("https://" + getString(R.string.website)));
    goTermsAndConditions.setOnClickListener(view -> openArticle(ArticleConstants.TERMS_AND_CONDITIONS));
    goPrivacyPolicy.setOnClickListener(view -> openArticle(ArticleConstants.PRIVACY_POLICY));
    goContact.setOnClickListener(view -> openArticle(ArticleConstants.CONTACT));
    goAbout.setOnClickListener(view -> openArticle(ArticleConstants.ABOUT));
    drawerClose.setOnClickListener(view -> drawer.closeDrawer(Gravity.LEFT));
    goFaq.setOnClickListener(view -> openActivityAndCloseDrawer(FaqActivity.class));
  }

  private void closeDrawer() {
    // false closes the drawer at once, with no slide animation.
    drawer.closeDrawer(Gravity.START, false);
  }

  /**
   * More than one lottery opens the list screen, so three lotteries go to LotteriesActivity. One
   * lottery, or an empty list, goes straight to PlayActivity with LotteryResponse.getDefault of
   * that list.
   */
  public void openLotteryScreen(Activity activity) {
    ArrayList<LotteryResponse> localLotteries =
        lotteries == null ? navigationHelper.getLotteries() : lotteries;
    if (localLotteries.size() > 1) {
      LotteriesActivity.start(activity, localLotteries, true);
    } else {
      PlayActivity.start(activity, LotteryResponse.getDefault(localLotteries), true);
    }
  }

  /**
   * The article starts before this activity finishes, so back from the article skips this screen
   * unless it is MainActivity. Analytics records the screen under ArticleActivity's simple name,
   * then the article id.
   */
  public void openArticle(String articleId) {
    ArticleActivity.start(this, articleId);
    if (!(this instanceof MainActivity)) {
      finish();
    }
    closeDrawer();
    analyticsTracker.trackScreen(ArticleActivity.class.getSimpleName());
    analyticsTracker.trackArticle(articleId);
  }

  public void openUrl(String uri) {
    try {
      // With no app to handle ACTION_VIEW, startActivity throws ActivityNotFoundException, which
      // is caught and shown as a long toast.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    } catch (ActivityNotFoundException ignored) {
      MessageToast.makeText(this, getString(R.string.no_browser_error),
          Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Same order as openArticle: start the new screen, finish this one unless it is MainActivity,
   * close the drawer, then record the screen by the class's simple name.
   */
  public void openActivityAndCloseDrawer(Class<?> clazz) {
    startActivity(new Intent(BaseActivity.this, clazz));
    if (!(BaseActivity.this instanceof MainActivity)) {
      finish();
    }
    closeDrawer();
    analyticsTracker.trackScreen(clazz.getSimpleName());
  }

  public void openMainActivity() {
    Intent intent = new Intent(this, MainActivity.class);
    // CLEAR_TOP finishes any activities above an existing MainActivity in the task so it comes to
    // the front; the param_show_home extra is set to true.
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("param_show_home", true);
    startActivity(intent);
  }

  @Override
  public void onTicketResult(Ticket ticket) {
    // Unlike the drawer actions, this screen is not finished and stays below TicketActivity.
    closeDrawer();
    TicketActivity.start(this, ticket);
  }

  /**
   * Shows the signed-in user's name and balance as the session last saved them.
   */
  public void updateDrawer() {
    ProfileResponse user = session.getUser();
    // userBalanceTV is null before binding and after unbind, so this guard keeps the update off
    // cleared views; with no saved user nothing changes.
    if (user != null && userBalanceTV != null) {
      userNameTV.setText(session.getName(user));
      userBalanceTV.setText(user.getBalance());
    }
  }

  /**
   * A failed load opens the offline screen, whose button starts over on the main screen.
   */
  @Override
  public void showError() {
    // The check keeps OfflineActivity from starting another copy of itself when it reports an
    // error.
    if (!(this instanceof OfflineActivity)) {
      startActivity(new Intent(this, OfflineActivity.class));
    }
  }
}
