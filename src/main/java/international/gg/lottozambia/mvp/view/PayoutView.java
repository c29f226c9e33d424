package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PayoutResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;

/**
 * Receives a ticket loaded by token (a scanned code or a row of the list) and the result of its
 * payout. Every screen is one; those that do not pay out keep the empty answers.
 */
public interface PayoutView {

  void onTicketResult(Ticket ticket);

  default void onTicketError(ErrorResponse errorResponse) {
  }

  default void onPayoutResult(PayoutResponse payoutResponse) {
  }

  /** The ticket as it stands after a change such as being marked viewed. */
  default void onDataChanged(Object object) {
  }
}
