package international.gg.lottozambia.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import international.gg.lottozambia.MainActivity;
import international.gg.lottozambia.OfflineActivity;
import international.gg.lottozambia.mvp.view.DataView;

import javax.inject.Inject;

/**
 * Routes the screen in front between the main screen (the splash every start begins with) and
 * the offline screen: a reload without a connection opens the offline screen, and openSplash
 * starts over on the main screen.
 */
@javax.inject.Singleton
public class SplashRouter {

  private DataView view;

  @Inject
  public SplashRouter() {
  }

  public void attachView(DataView view) {
    this.view = view;
  }

  public void detachView(DataView view) {
    if (this.view == view) {
      this.view = null;
    }
  }

  /** Opens the offline screen when the attached screen has no connection to reload over. */
  public void reload() {
    if (view == null || isOnline(view.getContext()) || view instanceof OfflineActivity) {
      return;
    }
    view.getContext().startActivity(new Intent(view.getContext(), OfflineActivity.class));
  }

  /** Starts over on the main screen, above nothing else. */
  public void openSplash() {
    if (view == null) {
      return;
    }
    Intent intent = new Intent(view.getContext(), MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    view.getContext().startActivity(intent);
  }

  private boolean isOnline(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = manager.getActiveNetworkInfo();
    return network != null && network.isConnected();
  }
}
