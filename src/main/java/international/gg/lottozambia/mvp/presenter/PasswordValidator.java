package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.FieldErrorListener;

import javax.inject.Inject;

/**
 * Checks a password field by InputValidator's password rule.
 */
public class PasswordValidator extends BasePresenter<FieldErrorListener> {

  @Inject
  public PasswordValidator(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /** True for a password; otherwise the screen shows the password error. */
  public boolean validate(String password) {
    String error = InputValidator.passwordError(view.getContext(), password);
    if (error != null) {
      view.showPasswordError(error);
    }
    return error == null;
  }
}
