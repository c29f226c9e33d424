package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.view.TransactionView;

import javax.inject.Inject;

/**
 * Loads one deposit or withdrawal by token (a failed load opens the offline screen) and cancels a
 * pending withdrawal.
 */
public class TransactionPresenter extends BasePresenter<TransactionView> {

  @Inject
  public TransactionPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void loadDeposit(String token) {
    call(api.getDeposit(token), TransactionView::showTransaction, (view, error) -> view.showError());
  }

  public void loadWithdrawal(String token) {
    call(api.getWithdrawal(token), TransactionView::showTransaction, (view, error) -> view.showError());
  }

  /** Only the answer is reported: a refused cancel leaves the screen as it is, to be reloaded. */
  public void cancelWithdrawal(String token) {
    call(api.cancelWithdrawal(token), TransactionView::onCancelResult, null);
  }
}
