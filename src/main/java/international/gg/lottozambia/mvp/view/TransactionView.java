package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.Transaction;

/**
 * Shows one deposit or withdrawal, and can cancel a pending withdrawal: TransactionPresenter's
 * view.
 */
public interface TransactionView extends CancelView, ErrorManagerView {

  void showTransaction(Transaction transaction);
}
