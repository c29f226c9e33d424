/*
 * Shows the current lottery on the home screen: the new jackpot, a countdown to the next draw, the
 * last drawn numbers and, unless hidden, the prize breakdown. onCreateView binds the views, hides
 * both content blocks behind the refresh spinner, and fills them from the host's default lottery.
 * After a pull-to-refresh, the next LotteryResponse delivered through EventBus fills them again.
 * The blocks are revealed only after both lists have reported a layout pass: two BehaviorSubjects
 * feed one combined subscription, which fades the blocks in, stops the spinner and asks the host
 * to hide its splash. homePresenter gets the next draw time and holds this fragment as its
 * CountdownView from onStart to onStop.
 */
package international.gg.lottozambia.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import international.gg.lottozambia.App;
import international.gg.lottozambia.MainActivity;
import international.gg.lottozambia.adapter.LastNumbersAdapter;
import international.gg.lottozambia.adapter.PrizeBreakdownRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.ParcelableArrayList;
import international.gg.lottozambia.boundary.protocol.PrizeBreakdown;
import international.gg.lottozambia.mvp.DateUtils;
import international.gg.lottozambia.mvp.view.CountdownView;
import international.gg.lottozambia.mvp.view.ErrorManagerView;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment implements CountdownView, ErrorManagerView {

    /**
     * Injected in onCreate. It receives this fragment as its view in onStart, loses it in onStop,
     * and is destroyed in onDestroy.
     */
    @Inject
    DateUtils homePresenter;

    @BindView(R.id.newJackpot)
    TextView newJackpot;
    @BindView(R.id.date)
    TextView latestResult;
    @BindView(R.id.mainLotteryLL)
    LinearLayout mainLotteryLL;
    @BindView(R.id.horizontalList)
    RecyclerView lastNumbersRV;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Countdown fields. Hours and minutes are always shown, while updateCountdown shows either the
     * days pair or the seconds pair.
     */
    @BindView(R.id.hours)
    TextView hoursTV;
    @BindView(R.id.days)
    TextView daysTV;
    @BindView(R.id.daysD)
    TextView daysDTV;
    @BindView(R.id.minutes)
    TextView minutesTV;
    @BindView(R.id.seconds)
    TextView secondsTV;
    @BindView(R.id.secondsD)
    TextView secondsDTV;

    @BindView(R.id.list)
    RecyclerView prizeBreakdownRV;
    @BindView(R.id.resultAndPrizeBreakdownLL)
    LinearLayout resultAndPrizeBreakdownLL;
    @BindView(R.id.jackpot)
    TextView latestJackpot;
    @BindView(R.id.winners)
    TextView winners;
    @BindView(R.id.prize_breakdown_divider)
    View prizeBreakdownDivider;
    @BindView(R.id.prize_breakdown_title)
    View prizeBreakdownTitle;

    /**
     * Kept so onDestroyView can release the bound views. After that call, every bound field is
     * null until the next onCreateView.
     */
    private Unbinder unbinder;
    private LastNumbersAdapter lastNumbersAdapter;
    private PrizeBreakdownRecyclerViewAdapter prizeBreakdownAdapter;
    private OnPrizeBreakdownClickListener listener;
    /**
     * These are the list instances handed to the two adapters. showLotteryResponse clears and
     * refills them in place and never replaces them.
     */
    private List<PrizeBreakdown> prizeBreakdowns = new ArrayList<>();
    private List<ParcelableArrayList> lastNumbers = new ArrayList<>();
    /**
     * Created in onCreate and disposed in onDestroy. onDestroyView only clears it, so it can still
     * accept the subscription added by the next onCreateView.
     */
    private CompositeDisposable disposables;
    /**
     * Readiness flags for the two lists. Each layout listener pushes true into its own flag, and
     * the combined subscription built in onCreateView reveals the content only when both
     * are true.
     */
    private Subject<Boolean> prizeBreakdownLaidOut = BehaviorSubject.create();
    private Subject<Boolean> lastNumbersLaidOut = BehaviorSubject.create();
    /**
     * Kept as fields so the same instances can be removed after the reveal and added again for the
     * next response. Each layout pass only emits true into its flag.
     */
    private View.OnLayoutChangeListener lastNumbersLayoutListener =
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> lastNumbersLaidOut.onNext(true);
    private View.OnLayoutChangeListener prizeBreakdownLayoutListener =
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> prizeBreakdownLaidOut.onNext(true);
    /**
     * True once a response is on screen. Only the pull-to-refresh listener clears it, and until
     * then EventBus responses are ignored.
     */
    private boolean resultShown;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        homePresenter.destroy();
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reveal subscription belongs to this view; onCreateView adds a new one.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getComponent().inject(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void showError() {
        // Returns quietly while detached. Otherwise it hands the error to the host, which onAttach
        // has checked implements ErrorManagerView.
        if (getActivity() == null) {
            return;
        }
        ((ErrorManagerView) getActivity()).showError();
    }

    @Override
    public void onStart() {
        homePresenter.attachView(this);
        super.onStart();
        // Registered only between onStart and onStop, so responses posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        homePresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread, which is required because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LotteryResponse lotteryResponse) {
        if (!resultShown) {
            showLotteryResponse(lotteryResponse);
        }
    }

    private void hide(LinearLayout ll) {
        ll.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills every part of the screen from one response and must run while views are bound. Both
     * list paths end in a readiness signal: the last numbers through their layout listener after
     * the adapter refresh, and the breakdown either through its listener or, when win details are
     * hidden, by a direct call.
     */
    public void showLotteryResponse(LotteryResponse lotteryResponse) {
        newJackpot.setText(lotteryResponse.getJackpot());
        latestResult.setText(String.format("%s (%s):", getString(R.string.latest_result),
            lotteryResponse.getLastDrawDateWithTimezone()));

        homePresenter.startCountdown(lotteryResponse.getNextDrawDateIso8601());
        lastNumbers.clear();
        lastNumbers.addAll(lotteryResponse.getLastNumbers());
        // Added again because the reveal removes it, so the layout pass for this response can emit
        // again.
        lastNumbersRV.addOnLayoutChangeListener(lastNumbersLayoutListener);
        lastNumbersAdapter.setItems(lastNumbers);
        lastNumbersAdapter.refresh();

        if (lotteryResponse.getWinDetailsHidden()) {
            prizeBreakdownDivider.setVisibility(View.GONE);
            prizeBreakdownTitle.setVisibility(View.GONE);
            latestJackpot.setText("");
            winners.setText("");
            prizeBreakdowns.clear();
            prizeBreakdownAdapter.notifyDataSetChanged();
            // Nothing to lay out in the breakdown list, so mark it as ready right away
            prizeBreakdownLayoutListener.onLayoutChange(prizeBreakdownRV, 0, 0, 0, 0, 0, 0, 0, 0);
        } else {
            prizeBreakdownDivider.setVisibility(View.VISIBLE);
            prizeBreakdownTitle.setVisibility(View.VISIBLE);
            latestJackpot.setText(lotteryResponse.getLastTotalPrize());
            winners.setText(String.format("%s %s",
                lotteryResponse.getLinesWonCount(), getString(R.string.winners)));
            prizeBreakdowns.clear();
            prizeBreakdowns.addAll(lotteryResponse.getPrizeBreakdown());
            // Added before notifying the adapter so that the layout caused by the new rows is
            // observed.
            prizeBreakdownRV.addOnLayoutChangeListener(prizeBreakdownLayoutListener);
            prizeBreakdownAdapter.notifyDataSetChanged();
        }

        resultShown = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPrizeBreakdownClickListener) {
            this.listener = (OnPrizeBreakdownClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnListFragmentInteractionListener");
        }

        if (!(context instanceof ErrorManagerView)) {
            throw new RuntimeException(context.toString()
                + " must implement ErrorManagerContract.View");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        // INVISIBLE keeps the blocks' space while they are hidden. The spinner keeps running until
        // the reveal stops it.
        hide(mainLotteryLL);
        hide(resultAndPrizeBreakdownLL);
        swipe.setRefreshing(true);
        // Hides the content, clears resultShown so the next EventBus response is applied, and asks
        // the host to reload. The host must be a MainActivity, or this cast fails.
        swipe.setOnRefreshListener(() -> {
            hide(mainLotteryLL);
            hide(resultAndPrizeBreakdownLL);
            resultShown = false;
            if (getContext() != null) {
                ((MainActivity) getContext()).loadLotteries();
            }
        });

        lastNumbersAdapter = new LastNumbersAdapter(lastNumbers, getActivity());
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext());
        // LinearLayout.HORIZONTAL has the same value, 0, as the layout manager's own HORIZONTAL
        // constant.
        horizontalLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        lastNumbersRV.setLayoutManager(horizontalLayoutManager);
        lastNumbersRV.addOnLayoutChangeListener(lastNumbersLayoutListener);
        lastNumbersRV.setAdapter(lastNumbersAdapter);

        prizeBreakdownAdapter = new PrizeBreakdownRecyclerViewAdapter(prizeBreakdowns, listener, getContext());
        prizeBreakdownRV.setLayoutManager(new LinearLayoutManager(getContext()));
        prizeBreakdownRV.setNestedScrollingEnabled(false);
        prizeBreakdownRV.setAdapter(prizeBreakdownAdapter);

        // Reveal the content once both lists have been laid out
        disposables.add(Observable.combineLatest(lastNumbersLaidOut, prizeBreakdownLaidOut, (b1, b2) -> b1 && b2)
            .subscribe((b1) -> {
                // Each block becomes VISIBLE and fades in over 500 ms.
                show(mainLotteryLL);
                show(resultAndPrizeBreakdownLL);

                // Removing the listeners stops later layout passes from emitting again until a new
                // response adds them back.
                lastNumbersRV.removeOnLayoutChangeListener(lastNumbersLayoutListener);
                prizeBreakdownRV.removeOnLayoutChangeListener(prizeBreakdownLayoutListener);
                swipe.setRefreshing(false);

                if (getContext() != null) {
                    ((MainActivity) getContext()).hideSplash();
                }
            }));

        // The seconds pair starts hidden, and updateCountdown shows it only when days equals the
        // R.string.oo text.
        secondsTV.setVisibility(View.GONE);
        secondsDTV.setVisibility(View.GONE);

        // Drawing the default lottery sets resultShown, so EventBus responses are skipped until
        // the user refreshes.
        if (getContext() != null) {
            LotteryResponse lotteryResponse = ((MainActivity) getContext()).getDefaultLottery();
            showLotteryResponse(lotteryResponse);
        }

        return view;
    }

    @Override
    public void updateCountdown(String days, String hours, String minutes, String seconds) {
        // With no days left, seconds are shown in place of days
        if (days.equals(getString(R.string.oo))) {
            if (daysTV.getVisibility() == View.VISIBLE) {
                daysTV.setVisibility(View.GONE);
            }
            if (daysDTV.getVisibility() == View.VISIBLE) {
                daysDTV.setVisibility(View.GONE);
            }
            if (secondsTV.getVisibility() == View.GONE) {
                secondsTV.setVisibility(View.VISIBLE);
            }
            if (secondsDTV.getVisibility() == View.GONE) {
                secondsDTV.setVisibility(View.VISIBLE);
            }
            secondsTV.setText(seconds);
        } else {
            if (daysTV.getVisibility() == View.GONE) {
                daysTV.setVisibility(View.VISIBLE);
            }
            if (daysDTV.getVisibility() == View.GONE) {
                daysDTV.setVisibility(View.VISIBLE);
            }
            if (secondsTV.getVisibility() == View.VISIBLE) {
                secondsTV.setVisibility(View.GONE);
            }
            if (secondsDTV.getVisibility() == View.VISIBLE) {
                secondsDTV.setVisibility(View.GONE);
            }
            daysTV.setText(days);
        }
        hoursTV.setText(hours);
        minutesTV.setText(minutes);
    }

    /**
     * Sets the block VISIBLE, then animates its alpha from 0 to 1 over 500 ms.
     */
    private void show(LinearLayout ll) {
        ll.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(ll, "alpha", 0.f, 1.f).setDuration(500).start();
    }

    /**
     * Implemented by the host, checked in onAttach, and passed to the breakdown adapter.
     */
    public interface OnPrizeBreakdownClickListener {
        void onPrizeBreakdownClick(PrizeBreakdown item);
    }
}
