/*
 * Declares the Dagger component that builds the object graph from AppModule and fills the @Inject
 * fields of the activities, adapters and fragments listed here. App builds it once in onCreate and
 * hands it out through App.getComponent(); each target then calls inject(this) on itself. Because
 * the component is @Singleton, the @Singleton providers in AppModule, Gson and LotteryApi, are
 * created once per component and shared by every target it injects.
 */
package international.gg.lottozambia;

import dagger.Component;

import international.gg.lottozambia.adapter.DrawRecyclerViewAdapter;
import international.gg.lottozambia.adapter.FaqRecyclerViewAdapter;
import international.gg.lottozambia.adapter.LotteriesForDrawsRecyclerViewAdapter;
import international.gg.lottozambia.adapter.LotteriesForPlayRecyclerViewAdapter;
import international.gg.lottozambia.adapter.LotteriesForRulesRecyclerViewAdapter;
import international.gg.lottozambia.adapter.NewsRecyclerViewAdapter;
import international.gg.lottozambia.adapter.PaymentRecyclerViewAdapter;
import international.gg.lottozambia.fragments.ArticleFragment;
import international.gg.lottozambia.fragments.DrawsFragment;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.lottozambia.fragments.RulesFragment;

import javax.inject.Singleton;

/**
 * Injects every screen, page and adapter that asks App.getComponent() for its collaborators.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

  void inject(BaseActivity target);

  void inject(CustomerActivity target);

  void inject(CustomersActivity target);

  void inject(DepositActivity target);

  void inject(DepositCompletedActivity target);

  void inject(DepositFailureActivity target);

  void inject(DrawActivity target);

  void inject(EmailActivity target);

  void inject(FaqActivity target);

  void inject(GratefulActivity target);

  void inject(LoginActivity target);

  void inject(MainActivity target);

  void inject(NewsActivity target);

  void inject(OfflineActivity target);

  void inject(PasswordActivity target);

  void inject(PhoneActivity target);

  void inject(PlayActivity target);

  void inject(ProfileActivity target);

  void inject(ProfileEditActivity target);

  /**
   * TicketActivity calls this in onCreate right after ButterKnife.bind, which fills its two
   * presenters before onStart attaches them.
   */
  void inject(TicketActivity target);

  void inject(TicketsActivity target);

  void inject(TransactionActivity target);

  void inject(TransactionsActivity target);

  void inject(WithdrawActivity target);

  /**
   * Adapters are injected like screens: the adapter passes itself, typed as its own class, so that
   * the matching overload is chosen.
   */
  void inject(DrawRecyclerViewAdapter target);

  void inject(FaqRecyclerViewAdapter target);

  void inject(LotteriesForDrawsRecyclerViewAdapter target);

  void inject(LotteriesForPlayRecyclerViewAdapter target);

  void inject(LotteriesForRulesRecyclerViewAdapter target);

  void inject(NewsRecyclerViewAdapter target);

  void inject(PaymentRecyclerViewAdapter target);

  /**
   * A fragment's injected fields stay null until the fragment's own call to one of these overloads
   * has run.
   */
  void inject(ArticleFragment target);

  void inject(DrawsFragment target);

  void inject(HomeFragment target);

  void inject(LotteriesListFragment target);

  void inject(NewsListFragment target);

  void inject(RulesFragment target);
}
