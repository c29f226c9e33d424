/*
 * Fetches all FAQ entries in one request and hands them to FaqActivity.showFaqs; a failure shows
 * the generic error, and its ErrorResponse details are dropped.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.FaqActivity;
import international.gg.lottozambia.boundary.LotteryApi;

import javax.inject.Inject;

/**
 * Loads the questions and answers of the FAQ.
 */
public class FaqPresenter extends BasePresenter<FaqActivity> {

  @Inject
  public FaqPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadFaqs() {
    call(api.getFaqs(), FaqActivity::showFaqs, (view, error) -> view.showError());
  }
}
