package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.mvp.ContextProvider;

/**
 * PasswordValidator's view: a screen with a password field.
 */
public interface FieldErrorListener extends ContextProvider {

  @Override
  void showPasswordError(String message);
}
