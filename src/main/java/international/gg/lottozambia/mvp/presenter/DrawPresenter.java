/*
 * Each loadDraw sends one request, and whatever Draw::setup returns is what showDraw receives.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.DrawActivity;
import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.protocol.Draw;

import javax.inject.Inject;

/**
 * Loads the one draw the view names, of the view's lottery.
 */
public class DrawPresenter extends BasePresenter<DrawActivity> {

  @Inject
  public DrawPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /**
   * Needs an attached view, since both ids are read from it before the request starts.
   */
  public void loadDraw() {
    call(api.getDraw(view.getLotteryId(), view.getDrawId()).map(Draw::setup), DrawActivity::showDraw,
        (view, error) -> view.showError());
  }
}
