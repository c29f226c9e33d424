/*
 * Holds no state of its own: each method sends one request through BasePresenter.call, and a
 * failure of either loading or saving goes to showFormErrors, only while a view is attached.
 */
package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.CustomerView;

import javax.inject.Inject;

/**
 * Loads one of the user's customers, or stores a new one.
 */
public class CustomerPresenter extends BasePresenter<CustomerView> {

  @Inject
  public CustomerPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadCustomer(Integer id) {
    call(api.getCustomer(id), CustomerView::showCustomer, CustomerView::showFormErrors);
  }

  public void saveCustomer(String phone, String email, String name, String lastName) {
    JsonObject customer = new JsonObject();
    customer.addProperty("phone", phone);
    customer.addProperty("email", email);
    customer.addProperty("name", name);
    customer.addProperty("last_name", lastName);
    // The keys are fixed strings and lastName is sent as last_name; the server's answer reaches
    // onCustomerSaved unchanged.
    call(api.addCustomer(customer), CustomerView::onCustomerSaved, CustomerView::showFormErrors);
  }
}
