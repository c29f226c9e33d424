package international.gg.lottozambia.mvp;

import android.content.Context;

/**
 * A screen with input fields: InputValidator's view. Each field error has an empty answer for the
 * screens without that field.
 */
public interface ContextProvider {

  Context getContext();

  default void showPhoneError(String message) {
  }

  default void showEmailError(String message) {
  }

  default void showPasswordError(String message) {
  }
}
