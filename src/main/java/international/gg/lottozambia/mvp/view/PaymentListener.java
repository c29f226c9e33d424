package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.DepositResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Payment;

import java.util.List;

/**
 * The deposit form: DepositPresenter's view. A failed load or deposit arrives at showError.
 */
public interface PaymentListener {

  void onPaymentsLoaded(List<Payment> payments);

  void onDepositSuccess(DepositResponse response);

  void showError(ErrorResponse errorResponse);

  void showMessage(String message);
}
