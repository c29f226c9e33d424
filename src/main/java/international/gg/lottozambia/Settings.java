package international.gg.lottozambia;

/**
 * Settings of this build: where the REST API lives, and the two article slugs that are shown
 * without title, date and divider.
 */
public final class Settings {

  /**
   * Base URL of the REST API. It points at this machine, where the backend stand-in
   * (stubs/server) listens, on port 8089 unless the lotto.api.port property names another.
   */
  public static final String API_URL =
      "http://localhost:" + System.getProperty("lotto.api.port", "8089") + "/api/";

  public static final String PLAIN_ARTICLE_SLUG = ArticleConstants.RULES_ARTICLE;
  public static final String PLAIN_PAGE_SLUG = ArticleConstants.CONTACT;
}
