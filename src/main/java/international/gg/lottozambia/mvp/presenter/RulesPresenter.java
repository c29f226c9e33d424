/*
 * Asks the API for the rules of one lottery rule id and hands them to a RulesLoadListener; any
 * failure is turned into that listener's empty state.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.mvp.view.RulesLoadListener;

import javax.inject.Inject;

public class RulesPresenter extends BasePresenter<RulesLoadListener> {

  @Inject
  public RulesPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadRules(Integer lotteryRuleId) {
    // Each response passes through RulesResponse.setup first, so the listener gets what setup
    // returns. The error handler ignores the error and calls only onEmptyState.
    call(api.getRules(lotteryRuleId).map(RulesResponse::setup), RulesLoadListener::onRulesLoaded,
        (view, error) -> view.onEmptyState());
  }
}
