/*
 * Callbacks for the change-password screen: the saved answer, the server's error answer, and a
 * Context getter.
 */
package international.gg.lottozambia.mvp.view;

import android.content.Context;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PasswordResponse;

/**
 * The change-password screen: PasswordPresenter's view.
 */
public interface PasswordView {

  void onPasswordSaved(PasswordResponse response);

  void showErrors(ErrorResponse errorResponse);

  Context getContext();
}
