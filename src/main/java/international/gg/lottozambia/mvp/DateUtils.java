package international.gg.lottozambia.mvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import international.gg.lottozambia.mvp.view.CountdownView;
import international.gg.world.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Counts down to the next draw once a second on the main thread. Zero days are shown as the oo
 * string, which tells the view to show seconds in place of days.
 */
public class DateUtils {

  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private CountdownView view;
  private String nextDrawIso8601;

  @Inject
  public DateUtils(Context context) {
    this.context = context;
  }

  /** A view attached while the countdown runs is shown the time left at once. */
  public void attachView(CountdownView view) {
    this.view = view;
    if (nextDrawIso8601 != null) {
      startCountdown(nextDrawIso8601);
    }
  }

  public void detachView() {
    view = null;
  }

  /** Stops the ticks for good. */
  public void destroy() {
    handler.removeCallbacks(tick);
  }

  public void startCountdown(String nextDrawIso8601) {
    this.nextDrawIso8601 = nextDrawIso8601;
    handler.removeCallbacks(tick);
    tick();
  }

  private void tick() {
    long seconds = Math.max(0, international.gg.lottozambia.util.DateUtils.millisUntil(nextDrawIso8601) / 1000);
    long days = seconds / 86400;
    if (view != null) {
      view.updateCountdown(days == 0 ? context.getString(R.string.oo) : twoDigits(days),
          twoDigits(seconds / 3600 % 24), twoDigits(seconds / 60 % 60), twoDigits(seconds % 60));
    }
    handler.postDelayed(tick, 1000);
  }

  private static String twoDigits(long value) {
    return String.format(Locale.US, "%02d", value);
  }
}
