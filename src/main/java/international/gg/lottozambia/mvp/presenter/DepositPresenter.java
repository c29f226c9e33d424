package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.PaymentListener;

import javax.inject.Inject;

import org.joda.money.Money;

/**
 * Loads the payment methods and sends deposits.
 */
public class DepositPresenter extends BasePresenter<PaymentListener> {

  @Inject
  public DepositPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadPayments() {
    call(api.getPayments(), PaymentListener::onPaymentsLoaded, PaymentListener::showError);
  }

  /** The phone number goes along only for a method that asks for one. */
  public void submitDeposit(Money amount, String phone, String slug, boolean showPhoneField) {
    call(api.deposit(paymentRequest(amount, phone, slug, showPhoneField)),
        PaymentListener::onDepositSuccess, PaymentListener::showError);
  }

  /** The body of a deposit or withdrawal: amount and its currency, method and phone number. */
  static JsonObject paymentRequest(Money amount, String phone, String slug, boolean showPhoneField) {
    JsonObject body = new JsonObject();
    body.addProperty("amount", amount.getAmount().toPlainString());
    body.addProperty("currency", amount.getCurrencyUnit().getCode());
    body.addProperty("payment_slug", slug);
    if (showPhoneField) {
      body.addProperty("phone_number", phone);
    }
    return body;
  }
}
