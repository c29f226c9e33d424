/*
 * Holds string constants and date formats as public statics that other classes read directly; the
 * injectable constructor only lets Dagger build an instance. All formats use Locale.US, so month
 * names and digits stay the same whatever the device locale is.
 */
package international.gg.lottozambia;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Slugs of the static articles and the date formats the protocol classes share.
 */
public class ArticleConstants {

  /**
   * Slugs of static articles; RULES_ARTICLE and CONTACT are also the two that Settings shows
   * without title, date and divider.
   */
  public static final String TERMS_AND_CONDITIONS = "terms-and-conditions";
  public static final String PRIVACY_POLICY = "privacy-policy";
  public static final String CONTACT = "contact";
  public static final String ABOUT = "about";
  public static final String RULES_ARTICLE = "rules";

  /**
   * SHORT_FORMAT gives "16.12.2026"; MEDIUM_FORMAT gives "16 Dec 2026, 20:00", with the English
   * month name because of Locale.US.
   */
  public static final DateFormat SHORT_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
  public static final DateFormat MEDIUM_FORMAT = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US);
  public static final DateFormat MEDIUM_DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy", Locale.US);
  public static final DateFormat SHORT_DRAW_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
  /**
   * Day and month with a trailing dot and no year, as in "16.12.".
   */
  public static final DateFormat SUPER_SHORT_DRAW_FORMAT = new SimpleDateFormat("dd.MM.", Locale.US);

  @Inject
  public ArticleConstants() {
  }
}
