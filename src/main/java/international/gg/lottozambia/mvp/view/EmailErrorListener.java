package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.mvp.ContextProvider;

/**
 * EmailValidator's view: a screen with an e-mail field.
 */
public interface EmailErrorListener extends ContextProvider {

  @Override
  void showEmailError(String message);
}
