package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.mvp.ContextProvider;

/**
 * PhoneValidator's view: a screen with a phone field.
 */
public interface MenuListener extends ContextProvider {

  @Override
  void showPhoneError(String message);
}
