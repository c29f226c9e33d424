package international.gg.lottozambia.mvp.view;

import android.content.Context;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.TicketsResponse;

/**
 * Receives pages of the user's tickets: TicketsListPresenter's view. clear is true for a first
 * page.
 */
public interface TicketDetailsView {

  void showTickets(TicketsResponse ticketsResponse, boolean clear);

  void showError(ErrorResponse errorResponse);

  Context getContext();
}
