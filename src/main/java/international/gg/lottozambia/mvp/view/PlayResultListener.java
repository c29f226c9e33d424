package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;

/**
 * Receives the answer to a play: PlayService's view.
 */
public interface PlayResultListener {

  void onPlaySucceeded(PlayResponse response);

  void onPlayFailed(ErrorResponse errorResponse);
}
