package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.protocol.CountriesResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.TimezonesResponse;
import international.gg.lottozambia.mvp.ProfileUpdateRequest;
import international.gg.lottozambia.mvp.view.AccountHelper;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Loads the signed-in user's profile. A view that attaches gets the profile loaded for it, until
 * setAutoRefresh(false) turns that off for the later attaches.
 */
public class ProfilePresenter extends BasePresenter<AccountHelper> {

  private boolean autoRefresh = true;
  /** Once a screen asked for the names, every later load of this presenter brings them too. */
  private boolean withNames;
  /** The number of loads asked for: only the answer to the newest one reaches the view. */
  private int loads;

  @Inject
  public ProfilePresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  @Override
  public void attachView(AccountHelper view) {
    super.attachView(view);
    if (autoRefresh) {
      loadProfile(false);
    }
  }

  public void setAutoRefresh(boolean autoRefresh) {
    this.autoRefresh = autoRefresh;
  }

  /**
   * withNames also fills the profile's country and timezone names, for the screens that show
   * them.
   */
  public void loadProfile(boolean withNames) {
    this.withNames |= withNames;
    Single<ProfileResponse> profile = api.getProfile();
    if (this.withNames) {
      profile = Single.zip(profile, api.getCountries(), api.getTimezones(), (user, countries, timezones) -> {
        user.setCountries(CountriesResponse.toMap(countries));
        user.setTimezones(TimezonesResponse.toMap(timezones));
        return user;
      });
    }
    int load = ++loads;
    call(profile, (view, user) -> {
      if (load == loads) {
        view.onProfileLoaded(user);
      }
    }, AccountHelper::onErrorReceived);
  }

  /** Sends the edited profile; the stored profile comes back through onResult. */
  public void updateProfile(ProfileUpdateRequest request) {
    call(api.updateProfile(request), AccountHelper::onResult, AccountHelper::onErrorReceived);
  }
}
