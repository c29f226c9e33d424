/*
 * Lists the draws of one lottery in a swipe-to-refresh RecyclerView and loads more as the user
 * scrolls. newInstance puts the lottery id and the win-details flag into the arguments. onCreate
 * injects the presenter and reads them, and onResume starts the first full load. Results arrive
 * through showDraws, which changes the fragment-owned draws list in place and notifies the adapter
 * that shares it. The host activity must implement both OnDrawSelectedListener and
 * ErrorManagerView.
 */
package international.gg.lottozambia.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.App;
import international.gg.lottozambia.adapter.DrawRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.DrawsResponse;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.mvp.view.ErrorManagerView;
import international.gg.lottozambia.mvp.presenter.DrawsPresenter;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

import timber.log.Timber;

public class DrawsFragment extends Fragment implements ErrorManagerView {
	@BindView(R.id.swipe)
	SwipeRefreshLayout swipe;
	@BindView(R.id.list)
	RecyclerView recyclerView;
	@BindView(R.id.cover)
	View cover;
	Unbinder unbinder;

	@Inject
	DrawsPresenter presenter;

	private OnDrawSelectedListener listener;
	private LinearLayoutManager layoutManager;
	private DrawRecyclerViewAdapter adapter;
	/**
	 * Created once per fragment and kept when the view is recreated, so a rebuilt adapter shows
	 * the same draws.
	 */
	private List<Draw> draws = new ArrayList<>();
	/**
	 * Stays 1 when no arguments are given; the log lines also print it.
	 */
	private int lotteryId = 1;
	private boolean winDetailsHidden = false;
	/**
	 * Set when the first page arrives. onResume checks it to avoid reloading, and onCreateView
	 * checks it to skip the spinner and fade the cover.
	 */
	private boolean loaded;

	/**
	 * Animates alpha from 1 to 0 over 500 ms. The view stays in the layout and only becomes
	 * transparent.
	 */
	private void fadeOut(View view) {
		ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(500).start();
	}

	private RecyclerView.OnScrollListener createScrollListener() {
		return new RecyclerView.OnScrollListener() {
			// Only a drag sets this flag, so scrolling caused by inserts alone never triggers
			// paging. It resets after each request, so one drag yields at most one page request.
			private boolean scrolledByUser = false;

			private int firstVisible;
			private int visibleItemCount;
			private int totalItemCount;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					scrolledByUser = true;
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				firstVisible = layoutManager.findFirstVisibleItemPosition();
				totalItemCount = layoutManager.getItemCount();
				visibleItemCount = layoutManager.getChildCount();

				// load the next page once the user has scrolled to the end
				if (scrolledByUser) {
					// The end counts as reached when the first visible position plus the visible
					// row count equals the item count, for example 15 + 5 == 20.
					if (firstVisible + visibleItemCount == totalItemCount) {
						scrolledByUser = false;
						// Passes false, unlike reloadDraws and the pull-to-refresh handler, which
						// pass true.
						presenter.loadDraws(false);
					}
				}
			}
		};
	}

	private void reloadDraws() {
		presenter.loadDraws(true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Timber.d("onDestroyView() called " + lotteryId);
		unbinder.unbind();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Timber.d("onDetach() called " + lotteryId);
		listener = null;
	}

	/**
	 * Injection must precede attachView, since presenter is injected.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.d("onCreate() called " + lotteryId + " with: savedInstanceState = [" + savedInstanceState + "]");
		App.getComponent().inject(this);

		if (getArguments() != null) {
			lotteryId = getArguments().getInt("lottery_id");
			winDetailsHidden = getArguments().getBoolean("lottery_win_details_hidden");
		}
		presenter.attachView(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Timber.d("onPause() called " + lotteryId);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a resume before any page has arrived loads draws; later resumes keep the draws
		// already shown.
		if (!loaded) {
			reloadDraws();
		}
		Timber.d("onResume() called " + lotteryId);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Timber.d("onSaveInstanceState() called " + lotteryId + " with: outState = [" + outState + "]");
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.attachView(this);
		Timber.d("onStart() called " + lotteryId);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		Timber.d("onViewStateRestored() called " + lotteryId + " with: savedInstanceState = [" + savedInstanceState + "]");
	}

	@Override
	public void onStop() {
		super.onStop();
		presenter.detachView(this);
		Timber.d("onStop() called " + lotteryId);
	}

	public int getLotteryId() {
		return lotteryId;
	}

	public static DrawsFragment newInstance(LotteryResponse lottery) {
		DrawsFragment fragment = new DrawsFragment();
		Bundle args = new Bundle();
		args.putInt("lottery_id", lottery.getId());
		args.putBoolean("lottery_win_details_hidden", lottery.getWinDetailsHidden());
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void showError() {
		if (getActivity() == null) return;
		((ErrorManagerView) getActivity()).showError();
	}

	/**
	 * The spinner starts on because the first load begins in onResume, after the view exists. A new
	 * view of draws already loaded shows them at once.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_draws, container, false);
		Timber.d("onCreateView() called " + lotteryId + " with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
		unbinder = ButterKnife.bind(this, view);

		swipe.setRefreshing(!loaded);
		if (loaded) fadeOut(cover);
		// Pulling to refresh runs reloadDraws, a full reload with true.
		swipe.setOnRefreshListener(this::reloadDraws);

		Context context = view.getContext();
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
		// The adapter gets this same draws list object and the listener stored in onAttach, which
		// runs before onCreateView.
		adapter = new DrawRecyclerViewAdapter(draws, listener, getActivity(), winDetailsHidden);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(createScrollListener());

		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Timber.d("onAttach() called " + lotteryId + " with: context = [" + context + "]");
		// Throws at attach time if the host lacks either interface, rather than failing later on
		// the first selection or error.
		if (context instanceof OnDrawSelectedListener) {
			listener = (OnDrawSelectedListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnListFragmentInteractionListener");
		}
		if (!(context instanceof ErrorManagerView)) {
			throw new RuntimeException(context.toString()
					+ " must implement ErrorManagerContract.View");
		}
	}

	public void showDraws(DrawsResponse response, boolean clear) {
		// A cleared load replaces the whole list, and the cover fades below. An appended page is
		// inserted at the old end: 20 rows plus a page of 10 notifies positions 20 to 29.
		if (clear) {
			draws.clear();
			draws.addAll(response.getData());
			adapter.notifyDataSetChanged();
		} else {
			int size = draws.size();
			draws.addAll(size, response.getData());
			adapter.notifyItemRangeInserted(size, response.getData().size());
		}

		// Stops any spinner, whether from a pull or from the first load, and marks the draws as
		// loaded.
		swipe.setRefreshing(false);
		loaded = true;

		if (clear) {
			fadeOut(cover);
		}
	}

	public interface OnDrawSelectedListener {
		void onDrawSelected(Draw draw);
	}
}
