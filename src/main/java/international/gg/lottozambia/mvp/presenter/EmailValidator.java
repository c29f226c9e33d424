package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.EmailErrorListener;

import javax.inject.Inject;

/**
 * Checks an e-mail field by InputValidator's e-mail rule.
 */
public class EmailValidator extends BasePresenter<EmailErrorListener> {

  @Inject
  public EmailValidator(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /** True for an e-mail address; otherwise the screen shows the e-mail error. */
  public boolean validate(String email) {
    String error = InputValidator.emailError(view.getContext(), email);
    if (error != null) {
      view.showEmailError(error);
    }
    return error == null;
  }
}
