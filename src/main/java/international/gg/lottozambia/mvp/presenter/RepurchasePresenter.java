package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.PlayView;

import javax.inject.Inject;

/**
 * Buys a ticket again: the same lines for the lottery's next draw.
 */
public class RepurchasePresenter extends BasePresenter<PlayView> {

  @Inject
  public RepurchasePresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void repurchase(String token) {
    call(api.repurchase(token), PlayView::onPlaySucceeded, PlayView::showError);
  }
}
