package international.gg.lottozambia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date arithmetic on the server's ISO 8601 dates.
 */
public final class DateUtils {

  private DateUtils() {
  }

  /**
   * Milliseconds from now until the given time, as in "2026-12-20T20:00:00+02:00"; negative once
   * it has passed, 0 for a date that cannot be read.
   */
  public static long millisUntil(String iso8601) {
    try {
      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(iso8601).getTime()
          - System.currentTimeMillis();
    } catch (ParseException | NullPointerException e) {
      return 0;
    }
  }
}
