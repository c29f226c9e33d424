/*
 * Shows the tiers of one rule id in a list, under an article fragment placed in the top frame, and
 * keeps an opaque cover over the list while loading. onStart registers a one-shot layout listener
 * and asks the presenter for rules. The presenter's answer refills the tiers list that the adapter
 * shows, and sets rulesShown so later starts skip reloading. The cover fades out only when
 * layoutLaidOut, set by the first layout, and dataLoaded, set by an activity-scoped view-model
 * signal, are both true. onAttach requires the host to implement TierSelectionListener and
 * ErrorManagerView.
 */
package international.gg.lottozambia.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import international.gg.lottozambia.App;
import international.gg.lottozambia.ArticleConstants;
import international.gg.lottozambia.adapter.TierRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.Tier;
import international.gg.lottozambia.mvp.RulesLoadedViewModel;
import international.gg.lottozambia.mvp.view.ErrorManagerView;
import international.gg.lottozambia.mvp.view.RulesLoadListener;
import international.gg.lottozambia.mvp.presenter.RulesPresenter;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

public class RulesFragment extends Fragment implements RulesLoadListener {

  private TierSelectionListener listener;
  private TierRecyclerViewAdapter adapter;
  private int ruleId;
  private Unbinder unbinder;
  /**
   * The adapter holds this same list instance, so onRulesLoaded refills it in place instead of
   * assigning a new list.
   */
  private List<Tier> tiers = new ArrayList<>();

  @Inject
  RulesPresenter presenter;
  @BindView(R.id.list)
  RecyclerView recyclerView;
  @BindView(R.id.swipe)
  SwipeRefreshLayout swipe;
  @BindView(R.id.frame_top)
  FrameLayout frameTop;
  @BindView(R.id.frame_bottom)
  FrameLayout frameBottom;
  @BindView(R.id.cover)
  View cover;
  /**
   * Once true, onStart neither reloads nor re-registers the layout listener. It lives on the
   * fragment, so it outlasts a recreated view.
   */
  private boolean rulesShown;
  @Inject
  ArticleConstants articleConfig;

  private Boolean layoutLaidOut = false;
  private Boolean dataLoaded = false;

  /**
   * Removes itself after its first call, so each registration in onStart sets layoutLaidOut once.
   * removeGlobalOnLayoutListener is the older name of the same call, used before Jelly Bean.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      layoutLaidOut = true;
      hideLoadingIfReady();

      if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
        recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    }
  };

  private void fadeIn(View cover) {
    ObjectAnimator anim = ObjectAnimator.ofFloat(cover, "alpha", 0, 1);
    // A duration of 0 makes the cover fully opaque at once.
    anim.setDuration(0);
    anim.start();
  }

  public static RulesFragment newInstance(int ruleId) {
    RulesFragment fragment = new RulesFragment();
    Bundle args = new Bundle();
    // Read back in onCreate; without arguments ruleId stays 0.
    args.putInt("rule_id", ruleId);
    fragment.setArguments(args);
    return fragment;
  }

  private void showLoading() {
    swipe.setRefreshing(true);
    fadeIn(cover);
  }

  /**
   * The presenter answers through onRulesLoaded only while attached, which is between onResume and
   * onPause.
   */
  private void loadRules() {
    presenter.loadRules(ruleId);
  }

  // The loading cover is hidden only once both the data and the list layout are ready.
  private void hideLoadingIfReady() {
    if (dataLoaded && layoutLaidOut) {
      swipe.setRefreshing(false);
      fadeOut(cover);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The bound view fields are null from here until the next onCreateView binds them again.
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * dataLoaded is set by the activity-scoped RulesLoadedViewModel signal, not by onRulesLoaded.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.getComponent().inject(this);

    if (getArguments() != null) {
      ruleId = getArguments().getInt("rule_id");
    }

    if (getActivity() != null){
      ViewModelProvider model = new ViewModelProvider(getActivity());
      RulesLoadedViewModel rulesLoadedViewModel = model.get(RulesLoadedViewModel.class);
      // Any emitted value counts as loaded, whatever its content.
      rulesLoadedViewModel.getRulesLoaded().observe(this, value -> {
        dataLoaded = true;
        hideLoadingIfReady();
      });
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!rulesShown) {
      // Because both flags live on the fragment, a recreated view of rules already shown finds
      // them still true and skips this.
      recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
      loadRules();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.attachView(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.detachView(this);
  }

  @Override
  public void onRulesLoaded(RulesResponse rules) {
    // Clearing and refilling keeps the adapter's reference valid; reassigning tiers would leave
    // the adapter showing the old list.
    tiers.clear();
    tiers.addAll(rules.getTiers());
    adapter.notifyDataSetChanged();
    rulesShown = true;
  }


  @Override
  public void onEmptyState() {

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that is not a TierSelectionListener fails here, before the ErrorManagerView check.
    if (context instanceof TierSelectionListener) {
      listener = (TierSelectionListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
    }

    // Only the type is checked; the context is not kept as an ErrorManagerView.
    if (context instanceof ErrorManagerView) {
    } else {
      throw new RuntimeException(context.toString() + " must implement ErrorManagerContract.View");
    }
  }

  private void fadeOut(View cover) {
    ObjectAnimator anim = ObjectAnimator.ofFloat(cover, "alpha", 1, 0);
    // The cover fades over 500 ms, while fadeIn is instant.
    anim.setDuration(500);
    anim.start();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_rules, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Disabling it blocks a user pull; the spinner is set only through showLoading and
    // hideLoadingIfReady.
    swipe.setEnabled(false);

    // The cover is opaque from the start until hideLoadingIfReady fades it out, at once for a new
    // view of rules already shown.
    showLoading();
    hideLoadingIfReady();
    Context context = view.getContext();
    // listener was set in onAttach, which runs before onCreateView.
    adapter = new TierRecyclerViewAdapter(tiers, listener, context);

    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);

    if (getActivity() != null){
      FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
      // replace drops any fragment already in frameTop's container, so a recreated view does not
      // stack articles there.
      transaction.replace(frameTop.getId(), ArticleFragment.newInstance(ArticleConstants.RULES_ARTICLE));
      transaction.commit();
    }

    return view;
  }

  /**
   * Passed to the adapter in onCreateView; onDetach clears the fragment's reference to it.
   */
  public interface TierSelectionListener {

    void onTierSelected(Tier item);
  }
}
