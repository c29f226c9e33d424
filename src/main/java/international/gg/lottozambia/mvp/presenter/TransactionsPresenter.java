package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.protocol.TransactionStatus;
import international.gg.lottozambia.mvp.view.TransactionsView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Pages through the deposits or the withdrawals with one status, or all of them. A reload starts
 * again at page 1; the next page follows the last list and status loaded, until the last page.
 */
public class TransactionsPresenter extends BasePresenter<TransactionsView> {

  private TransactionStatus status = TransactionStatus.ALL_TRANSACTIONS;
  private boolean deposits = true;
  private final Paging paging = new Paging();

  @Inject
  public TransactionsPresenter(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  public void setStatus(TransactionStatus status) {
    this.status = status;
  }

  public void loadDeposits(boolean reload) {
    deposits = true;
    load(reload);
  }

  public void loadWithdrawals(boolean reload) {
    deposits = false;
    load(reload);
  }

  public void loadNextPage() {
    load(false);
  }

  private void load(boolean reload) {
    int page = paging.next(reload);
    if (page == 0) {
      return;
    }
    // ALL_TRANSACTIONS sends no status, so the server lists every status.
    String filter = status == TransactionStatus.ALL_TRANSACTIONS ? null : status.name().toLowerCase(Locale.US);
    call(deposits ? api.getDeposits(filter, page) : api.getWithdrawals(filter, page),
        (view, response) -> {
          paging.loaded(page, response.getLinks() == null || response.getLinks().getNext() == null);
          view.showTransactions(response, reload);
        },
        (view, error) -> {
          paging.failed();
          view.showError();
        });
  }
}
