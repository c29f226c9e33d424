package international.gg.lottozambia;

import android.app.Application;

import com.onesignal.OneSignal;

import timber.log.Timber;

/**
 * The application: plants the log tree, starts push notifications and builds the component that
 * injects every screen.
 */
public class App extends Application {

  private static AppComponent component;

  public static AppComponent getComponent() {
    return component;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    if (Timber.treeCount() == 0) {
      Timber.plant(new Timber.DebugTree());
    }
    OneSignal.startInit(this).init();
    component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
  }
}
