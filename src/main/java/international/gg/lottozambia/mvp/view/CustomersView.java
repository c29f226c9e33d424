package international.gg.lottozambia.mvp.view;

import android.content.Context;

import international.gg.lottozambia.boundary.protocol.CustomersResponse;

/**
 * The list of the user's customers: CustomersPresenter's view.
 */
public interface CustomersView {

  /** A page of customers: the first one again when reload is true, else the next one. */
  void showCustomers(CustomersResponse response, boolean reload);

  Context getContext();
}
