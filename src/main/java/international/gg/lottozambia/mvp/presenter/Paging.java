package international.gg.lottozambia.mvp.presenter;

/**
 * Which page of a paged list to ask for next: page 1 after a reset, then the page after the last
 * one loaded, one request at a time and nothing after the last page.
 */
class Paging {

  private int page;
  private boolean lastPageLoaded;
  private boolean loading;

  /** The page to ask for now, or 0 when there is none to ask for. */
  int next(boolean reset) {
    if (reset) {
      page = 0;
      lastPageLoaded = false;
    } else if (loading || lastPageLoaded) {
      return 0;
    }
    loading = true;
    return page + 1;
  }

  void loaded(int page, boolean lastPage) {
    this.page = page;
    this.lastPageLoaded = lastPage;
    loading = false;
  }

  void failed() {
    loading = false;
  }
}
