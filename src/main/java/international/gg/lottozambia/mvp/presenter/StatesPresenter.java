/*
 * Fetches the states of one country code through the API and delivers them to a ProfileCallbacks
 * view, with no error handler given.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.ProfileCallbacks;

import javax.inject.Inject;

/**
 * Loads the states of a country, for the profile screens.
 */
public class StatesPresenter extends BasePresenter<ProfileCallbacks> {

  @Inject
  public StatesPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadStates(String countryCode) {
    // The third argument is null, so a failed request reaches no method of the view.
    call(api.getStates(countryCode), ProfileCallbacks::onStatesLoaded, null);
  }
}
