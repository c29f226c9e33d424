package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.TransactionsResponse;

/**
 * Receives pages of deposits or withdrawals; clear is true for a first page, which replaces the
 * list.
 */
public interface TransactionsView extends ErrorManagerView {

  void showTransactions(TransactionsResponse transactionsResponse, boolean clear);
}
