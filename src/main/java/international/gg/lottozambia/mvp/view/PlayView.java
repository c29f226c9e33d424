package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;

/**
 * Receives the answer to buying a ticket again, which is a play's answer: RepurchasePresenter's
 * view.
 */
public interface PlayView {

  void onPlaySucceeded(PlayResponse response);

  void showError(ErrorResponse errorResponse);
}
