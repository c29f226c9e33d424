/*
 * Sends the current and new password together in one JSON body; success reaches onPasswordSaved,
 * and any failure, as an ErrorResponse, reaches showErrors.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.PasswordView;

import javax.inject.Inject;

/**
 * Changes the signed-in user's password; the current one confirms it.
 */
public class PasswordPresenter extends BasePresenter<PasswordView> {

  @Inject
  public PasswordPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void changePassword(String oldPassword, String newPassword) {
    JsonObject body = new JsonObject();
    // The old password goes under password and the new one under new_password; swapped arguments
    // would swap them.
    body.addProperty("password", oldPassword);
    body.addProperty("new_password", newPassword);
    call(api.changePassword(body), PasswordView::onPasswordSaved, PasswordView::showErrors);
  }
}
