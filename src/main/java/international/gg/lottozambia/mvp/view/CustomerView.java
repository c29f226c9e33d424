package international.gg.lottozambia.mvp.view;

import android.content.Context;

import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

/**
 * One customer's screen: CustomerPresenter's view.
 */
public interface CustomerView {

  /** A customer loaded by id. */
  void showCustomer(Customer customer);

  /** A new customer was stored. */
  void onCustomerSaved(Customer customer);

  void showFormErrors(ErrorResponse errorResponse);

  Context getContext();
}
