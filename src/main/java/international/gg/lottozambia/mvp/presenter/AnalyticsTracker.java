package international.gg.lottozambia.mvp.presenter;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Records what the user looks at, one log line per event, tagged with the screen it came from.
 * No analytics service is part of this build.
 */
public class AnalyticsTracker {

  private Object screen;

  @Inject
  public AnalyticsTracker() {
  }

  public void attachView(Object screen) {
    this.screen = screen;
  }

  public void detachView(Object screen) {
    if (this.screen == screen) {
      this.screen = null;
    }
  }

  private void track(String event, Object... values) {
    Timber.i("track %s from %s: %s", event,
        screen == null ? null : screen.getClass().getSimpleName(), java.util.Arrays.toString(values));
  }

  public void trackScreen(String screenName) {
    track("screen", screenName);
  }

  public void trackArticle(String slug) {
    track("article", slug);
  }

  public void trackTabSelected(int position, String title) {
    track("tab", position, title);
  }

  public void trackDrawOpened(Integer drawId, String date) {
    track("draw", drawId, date);
  }

  public void trackNewsOpened(Integer newsId, String title) {
    track("news", newsId, title);
  }

  public void trackFaqOpened(Integer faqId, String question) {
    track("faq", faqId, question);
  }

  public void trackLogin() {
    track("login");
  }
}
