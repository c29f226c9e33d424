/*
 * Callbacks for the change-e-mail screen: the saved answer, the server's error answer, and a
 * Context getter.
 */
package international.gg.lottozambia.mvp.view;

import android.content.Context;

import international.gg.lottozambia.boundary.protocol.EmailResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

/**
 * The change-e-mail screen: EmailPresenter's view.
 */
public interface EmailSuccessListener {

  void onEmailSaved(EmailResponse response);

  void onEmailFailed(ErrorResponse errorResponse);

  Context getContext();
}
