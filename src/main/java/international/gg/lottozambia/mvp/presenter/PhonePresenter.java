/*
 * Sends the new number and the confirming password in one JSON body; success goes to onPhoneSaved,
 * and any failure, as an ErrorResponse, goes to showErrors.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.PhoneView;

import javax.inject.Inject;

/**
 * Changes the signed-in user's phone number; the current password confirms it.
 */
public class PhonePresenter extends BasePresenter<PhoneView> {

  @Inject
  public PhonePresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /**
   * The password comes first in the parameters but second in the body.
   */
  public void changePhone(String password, String phone) {
    JsonObject body = new JsonObject();
    body.addProperty("phone", phone);
    body.addProperty("password", password);
    call(api.changePhone(body), PhoneView::onPhoneSaved, PhoneView::showErrors);
  }
}
