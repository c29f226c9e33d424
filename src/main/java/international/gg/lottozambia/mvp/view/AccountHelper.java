package international.gg.lottozambia.mvp.view;

import android.content.Context;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;

/**
 * A screen that shows the signed-in user's profile: ProfilePresenter's view.
 */
public interface AccountHelper {

  void onProfileLoaded(ProfileResponse profile);

  /** A failed load or update; screens that show no error keep this empty answer. */
  default void onErrorReceived(ErrorResponse error) {
  }

  /** The profile was updated. */
  default void onResult(Object result) {
  }

  Context getContext();
}
