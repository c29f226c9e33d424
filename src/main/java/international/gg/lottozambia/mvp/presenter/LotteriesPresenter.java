/*
 * Loads all lotteries in one request; a failure shows only the generic error.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.mvp.view.LotteriesView;

import javax.inject.Inject;

public class LotteriesPresenter extends BasePresenter<LotteriesView> {

  @Inject
  public LotteriesPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadLotteries() {
    // The same list object is returned after setup, so an empty list passes through and reaches
    // onLotteriesLoaded as it came.
    call(api.getLotteries().map(lotteries -> {
          for (LotteryResponse lottery : lotteries) {
            lottery.setup();
          }
          return lotteries;
        }),
        LotteriesView::onLotteriesLoaded,
        (view, error) -> view.showError());
  }
}
