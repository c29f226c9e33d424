package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.boundary.protocol.WithdrawalResponse;

import java.util.List;

/**
 * The withdraw form: WithdrawalPresenter's view. A failed load or withdrawal arrives at showError.
 */
public interface WithdrawalView {

  void showPayments(List<Payment> payments);

  void onWithdrawalSuccess(WithdrawalResponse response);

  void showError(ErrorResponse errorResponse);

  void showWithdrawalError(ErrorResponse error);

  void onMessage(String message);
}
