/*
 * Sends the new address and the confirming password in one JSON body; success goes to
 * onEmailSaved, and any failure, as an ErrorResponse, goes to onEmailFailed.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.EmailSuccessListener;

import javax.inject.Inject;

/**
 * Changes the signed-in user's e-mail address; the current password confirms it.
 */
public class EmailPresenter extends BasePresenter<EmailSuccessListener> {

  @Inject
  public EmailPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /**
   * The password comes first in the parameters but second in the body, so keep call sites in that
   * order.
   */
  public void saveEmail(String password, String email) {
    JsonObject body = new JsonObject();
    body.addProperty("email", email);
    body.addProperty("password", password);
    call(api.changeEmail(body), EmailSuccessListener::onEmailSaved, EmailSuccessListener::onEmailFailed);
  }
}
