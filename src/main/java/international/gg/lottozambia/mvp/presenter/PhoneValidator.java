package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.MenuListener;

import javax.inject.Inject;

/**
 * Checks a phone number field by InputValidator's phone rule.
 */
public class PhoneValidator extends BasePresenter<MenuListener> {

  @Inject
  public PhoneValidator(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /** True for a phone number; otherwise the screen shows the phone error. */
  public boolean validate(String phone) {
    String error = InputValidator.phoneError(view.getContext(), phone);
    if (error != null) {
      view.showPhoneError(error);
    }
    return error == null;
  }
}
