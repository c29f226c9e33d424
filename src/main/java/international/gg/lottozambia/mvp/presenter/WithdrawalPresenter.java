package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.WithdrawalView;

import javax.inject.Inject;

import org.joda.money.Money;

/**
 * Loads the payment methods and sends withdrawals.
 */
public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {

  @Inject
  public WithdrawalPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadPayments() {
    call(api.getPayments(), WithdrawalView::showPayments, WithdrawalView::showError);
  }

  /** The phone number goes along only for a method that asks for one. */
  public void withdraw(Money amount, String phone, String slug, boolean showPhoneField) {
    call(api.withdraw(DepositPresenter.paymentRequest(amount, phone, slug, showPhoneField)),
        WithdrawalView::onWithdrawalSuccess, WithdrawalView::showError);
  }
}
