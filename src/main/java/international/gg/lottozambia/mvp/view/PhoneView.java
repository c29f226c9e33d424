/*
 * Callbacks for the change-phone screen: the saved answer, the server's error answer, and a
 * Context getter.
 */
package international.gg.lottozambia.mvp.view;

import android.content.Context;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PhoneResponse;

/**
 * The change-phone screen: PhonePresenter's view.
 */
public interface PhoneView {

  void onPhoneSaved(PhoneResponse response);

  void showErrors(ErrorResponse errorResponse);

  Context getContext();
}
