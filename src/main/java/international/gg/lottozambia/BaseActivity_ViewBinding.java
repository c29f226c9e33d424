/*
 * Binds all 44 @BindView fields of BaseActivity from a source view and clears them again on
 * unbind. Each lookup goes through ButterKnife's Utils, which throws IllegalStateException naming
 * the field when the id is absent. Every layout for a BaseActivity subclass must therefore contain
 * every one of these ids. Subclass bindings such as ArticleActivity_ViewBinding call this
 * constructor first and this unbind last.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import international.gg.world.R;

/**
 * Holds the target only between construction and unbind; a null target also marks the bindings as
 * already cleared.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Writes each found view straight into BaseActivity's package-private fields, which is why this
   * class must sit in the same package.
   */
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // The AsType lookup also casts the view and fails with IllegalStateException when the view
    // under the id is not of the given class, e.g. if drawer_layout were not a DrawerLayout.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.drawerOpener = Utils.findRequiredViewAsType(source, R.id.drawer_opener, "field 'drawerOpener'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    // The quoted text only labels the field in the error message; it plays no part in the lookup.
    target.goPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.goPrivacyPolicy, "field 'goPrivacyPolicy'", TextView.class);
    target.goTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.goTermsAndConditions, "field 'goTermsAndConditions'", TextView.class);
    target.goContact = Utils.findRequiredViewAsType(source, R.id.goContact, "field 'goContact'", TextView.class);
    target.goFaq = Utils.findRequiredViewAsType(source, R.id.goFaq, "field 'goFaq'", TextView.class);
    target.goLogOut = Utils.findRequiredViewAsType(source, R.id.goLogOut, "field 'goLogOut'", TextView.class);
    target.goLogin = Utils.findRequiredViewAsType(source, R.id.goLogin, "field 'goLogin'", TextView.class);
    target.goTickets = Utils.findRequiredViewAsType(source, R.id.goTickets, "field 'goTickets'", TextView.class);
    target.goPLay = Utils.findRequiredViewAsType(source, R.id.goPLay, "field 'goPLay'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.imgLogOut = Utils.findRequiredViewAsType(source, R.id.imgLogOut, "field 'imgLogOut'", ImageView.class);
    target.imgTickets = Utils.findRequiredViewAsType(source, R.id.imgTickets, "field 'imgTickets'", ImageView.class);
    target.imgLogin = Utils.findRequiredViewAsType(source, R.id.imgLogin, "field 'imgLogin'", ImageView.class);
    target.imgFaq = Utils.findRequiredViewAsType(source, R.id.imgFaq, "field 'imgFaq'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LinearLayout.class);
    target.goAbout = Utils.findRequiredViewAsType(source, R.id.goAbout, "field 'goAbout'", TextView.class);
    target.imgAbout = Utils.findRequiredViewAsType(source, R.id.imgAbout, "field 'imgAbout'", ImageView.class);
    target.goWeb = Utils.findRequiredViewAsType(source, R.id.goWeb, "field 'goWeb'", TextView.class);
    target.imgWeb = Utils.findRequiredViewAsType(source, R.id.imgWeb, "field 'imgWeb'", ImageView.class);
    target.appBarLogoIV = Utils.findRequiredViewAsType(source, R.id.appBarLogoIV, "field 'appBarLogoIV'", ImageView.class);
    target.goRegister = Utils.findRequiredViewAsType(source, R.id.goRegister, "field 'goRegister'", TextView.class);
    target.imgRegister = Utils.findRequiredViewAsType(source, R.id.imgRegister, "field 'imgRegister'", ImageView.class);
    target.imgTransactions = Utils.findRequiredViewAsType(source, R.id.imgTransactions, "field 'imgTransactions'", ImageView.class);
    target.goTransactions = Utils.findRequiredViewAsType(source, R.id.goTransactions, "field 'goTransactions'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTV'", TextView.class);
    // headerLoggedIn is bound as a ConstraintLayout and headerLoggedOut as an AppBarLayout, so the
    // layout's views must be of these classes.
    target.headerLoggedIn = Utils.findRequiredViewAsType(source, R.id.headerLoggedIn, "field 'headerLoggedIn'", ConstraintLayout.class);
    // drawerDivider is a plain View, so the untyped lookup is enough and no cast can fail.
    target.drawerDivider = Utils.findRequiredView(source, R.id.drawerDivider, "field 'drawerDivider'");
    target.headerLoggedOut = Utils.findRequiredViewAsType(source, R.id.headerLoggedOut, "field 'headerLoggedOut'", AppBarLayout.class);
    target.drawerClose = Utils.findRequiredViewAsType(source, R.id.drawer_close, "field 'drawerClose'", ImageView.class);
    target.goProfile = Utils.findRequiredViewAsType(source, R.id.goProfile, "field 'goProfile'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    // updateDrawer's null check on userBalanceTV relies on this field being set here and cleared
    // in unbind.
    target.userBalanceTV = Utils.findRequiredViewAsType(source, R.id.userBalanceTV, "field 'userBalanceTV'", TextView.class);
    // The two side-menu buttons are bound as Button; setupMenuItems gives the deposit one its
    // click handler.
    target.sideMenuDepositB = Utils.findRequiredViewAsType(source, R.id.sideMenuDepositB, "field 'sideMenuDepositB'", Button.class);
    target.goMyCustomers = Utils.findRequiredViewAsType(source, R.id.goMyCustomers, "field 'goMyCustomers'", TextView.class);
    target.imgMyCustomers = Utils.findRequiredViewAsType(source, R.id.imgMyCustomers, "field 'imgMyCustomers'", ImageView.class);
    // appBarLayout maps to the app_bar id; field name and id also differ for drawer_layout,
    // drawer_opener, drawer_close and userName.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.userBalanceLabelTV = Utils.findRequiredViewAsType(source, R.id.userBalanceLabelTV, "field 'userBalanceLabelTV'", TextView.class);
    target.userBalanceResellerLabelTV = Utils.findRequiredViewAsType(source, R.id.userBalanceResellerLabelTV, "field 'userBalanceResellerLabelTV'", TextView.class);
    target.userBalanceResellerTV = Utils.findRequiredViewAsType(source, R.id.userBalanceResellerTV, "field 'userBalanceResellerTV'", TextView.class);
    target.sideMenuWithdrawB = Utils.findRequiredViewAsType(source, R.id.sideMenuWithdrawB, "field 'sideMenuWithdrawB'", Button.class);
    // toolbarScan is the last binding; setupMenuItems hides it on every resume.
    target.toolbarScan = Utils.findRequiredViewAsType(source, R.id.toolbarScan, "field 'toolbarScan'", ImageView.class);
  }

  /**
   * Single use, with no super call because this class implements Unbinder directly and has no
   * parent binding to clear.
   */
  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the check above catches every later call.
    this.target = null;

    // After this every bound field is null, so code that runs later, such as updateDrawer, must
    // check a view before using it.
    target.drawer = null;
    target.drawerOpener = null;
    target.toolbar = null;
    target.navigationView = null;
    target.goPrivacyPolicy = null;
    target.goTermsAndConditions = null;
    target.goContact = null;
    target.goFaq = null;
    target.goLogOut = null;
    target.goLogin = null;
    target.goTickets = null;
    target.goPLay = null;
    target.imgPlay = null;
    target.imgLogOut = null;
    target.imgTickets = null;
    target.imgLogin = null;
    target.imgFaq = null;
    target.logo = null;
    target.goAbout = null;
    target.imgAbout = null;
    target.goWeb = null;
    target.imgWeb = null;
    target.appBarLogoIV = null;
    target.goRegister = null;
    target.imgRegister = null;
    target.imgTransactions = null;
    target.goTransactions = null;
    target.userNameTV = null;
    target.headerLoggedIn = null;
    target.drawerDivider = null;
    target.headerLoggedOut = null;
    target.drawerClose = null;
    target.goProfile = null;
    target.imgProfile = null;
    target.userBalanceTV = null;
    target.sideMenuDepositB = null;
    target.goMyCustomers = null;
    target.imgMyCustomers = null;
    target.appBarLayout = null;
    target.userBalanceLabelTV = null;
    target.userBalanceResellerLabelTV = null;
    target.userBalanceResellerTV = null;
    target.sideMenuWithdrawB = null;
    target.toolbarScan = null;
  }
}
