package international.gg.lottozambia.mvp;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import international.gg.lottozambia.BaseActivity;
import international.gg.lottozambia.boundary.protocol.LoginResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in account, its token, profile and preferences, shared by every screen. Token and
 * profile are kept in the preferences, so the session outlives the process.
 */
@Singleton
public class UserSession {

  public static final String ACCOUNT_TYPE = "international.gg.world";
  private static final String TOKEN = "token";
  private static final String PROFILE = "profile";

  private final SharedPreferences preferences;
  private final Gson gson;
  private Account account;
  private BaseActivity activity;

  @Inject
  public UserSession(Context context, Gson gson) {
    this.preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    this.gson = gson;
  }

  /**
   * The screen in front: its drawer shows the balance again whenever the profile is saved.
   */
  public void attach(BaseActivity activity) {
    this.activity = activity;
  }

  public void detach() {
    activity = null;
  }

  /** Keeps the token and profile of a successful sign-in. */
  public void signIn(LoginResponse response) {
    preferences.edit().putString(TOKEN, response.getAccessToken()).apply();
    account = null;
    saveProfile(preferences, response.getProfile());
  }

  public String getToken() {
    return preferences.getString(TOKEN, null);
  }

  /** The signed-in account, named after the profile's e-mail or phone; null when signed out. */
  public Account getAccount() {
    ProfileResponse user = getUser();
    if (account == null && getToken() != null && user != null) {
      account = new Account(user.getEmail() != null ? user.getEmail() : user.getPhone(), ACCOUNT_TYPE);
    }
    return account;
  }

  /** Makes the given account the signed-in one; null leaves the session as it is. */
  public void setAccount(Account account) {
    if (account != null) {
      this.account = account;
    }
  }

  public SharedPreferences getPreferences() {
    return preferences;
  }

  /** The signed-in user's profile as last saved, or null. */
  public ProfileResponse getUser() {
    return gson.fromJson(preferences.getString(PROFILE, null), ProfileResponse.class);
  }

  public void saveProfile(SharedPreferences preferences, ProfileResponse profile) {
    preferences.edit().putString(PROFILE, gson.toJson(profile)).apply();
    if (activity != null) {
      activity.updateDrawer();
    }
  }

  public String getName(ProfileResponse user) {
    return user == null ? null : user.getName() + " " + user.getLastName();
  }

  public boolean isReseller(Account account) {
    return account != null && getUser().isReseller();
  }

  public boolean canSellToCustomers(Account account) {
    return account != null && getUser().canSellToCustomers();
  }

  public Integer getCommissionPercent(Account account) {
    return getUser().getCommissionPercent();
  }

  /** Whether the user may print tickets for customers. */
  public Boolean canPrint(ProfileResponse user) {
    return user != null && user.canPrint();
  }

  public boolean isConfirmOnPurchase(ProfileResponse user) {
    return user != null && user.isConfirmOnPurchase();
  }

  public boolean isJackpotHidden(SharedPreferences preferences) {
    ProfileResponse user = getUser();
    return user != null && user.isJackpotHidden();
  }

  public String getTicketTemplate(SharedPreferences preferences) {
    ProfileResponse user = getUser();
    return user == null ? null : user.getTicketTemplate();
  }

  public void setName(Account account, String name) {
    ProfileResponse user = getUser();
    user.setName(name);
    saveProfile(preferences, user);
  }

  public void setLastName(Account account, String lastName) {
    ProfileResponse user = getUser();
    user.setLastName(lastName);
    saveProfile(preferences, user);
  }

  public void setBalance(Account account, String balance) {
    ProfileResponse user = getUser();
    user.setBalance(balance);
    saveProfile(preferences, user);
  }
}
