package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.CancelResponse;

/**
 * Receives the server's answer to cancelling a pending withdrawal.
 */
public interface CancelView {

  void onCancelResult(CancelResponse cancelResponse);
}
