package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.UserSession;
import international.gg.lottozambia.mvp.view.LoginView;

import javax.inject.Inject;

/**
 * Signs the user in with a phone number or an e-mail address and a password, and keeps the
 * answer's token and profile in the session.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

  private final UserSession session;

  @Inject
  public LoginPresenter(LotteryApi api, Gson gson, UserSession session) {
    super(api, gson);
    this.session = session;
  }

  public void login(String emailOrPhone, String password, boolean phoneMode) {
    JsonObject credentials = new JsonObject();
    credentials.addProperty(phoneMode ? "phone" : "email", emailOrPhone);
    credentials.addProperty("password", password);
    call(api.login(credentials),
        (view, response) -> {
          session.signIn(response);
          view.onLoginSuccess();
        },
        (view, error) -> view.showFormError(error.getMessage()));
  }
}
