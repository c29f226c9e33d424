/*
 * Shows one page of lotteries in a list, behind a cover view that fades out once content is set.
 * newInstance packs the page number and the starting list into arguments, onCreate reads them
 * back, and onCreateView builds the adapter from the injected factory using the page, the host's
 * click listener and the list. Pull-to-refresh asks the presenter to reload. onLotteriesLoaded
 * then refills the list in place, stops the spinner and fades the cover. The presenter holds this
 * fragment as its view from onCreate and from each onStart until onStop.
 */
package international.gg.lottozambia.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.mvp.presenter.LotteriesPresenter;
import international.gg.lottozambia.mvp.view.ErrorManagerView;
import international.gg.lottozambia.mvp.view.LotteriesView;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class LotteriesListFragment extends Fragment implements LotteriesView {

    @Inject
    LotteriesAdapterFactory adapterFactory;

    @Inject
    LotteriesPresenter lotteriesPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.cover)
    View cover;

    /**
     * These argument keys are shared by newInstance and onCreate, and changing one breaks the
     * round trip.
     */
    private static String pageArgKey = "arg_page";
    private static String listArgKey = "arg_list";
    private OnLotteryClickListener listener;
    private List<LotteryResponse> lotteries = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the arguments in onCreate and passed through to the adapter factory.
     */
    private int page;

    public static LotteriesListFragment newInstance(int page,
                                                    ArrayList<LotteryResponse> lotteries) {
        LotteriesListFragment fragment = new LotteriesListFragment();
        Bundle args = new Bundle();
        // Stored under pageArgKey and listArgKey, and read back in onCreate with the same keys.
        args.putInt(pageArgKey, page);
        args.putParcelableArrayList(listArgKey, lotteries);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Animates alpha from 1 to 0 over 500 ms. The view's visibility is left unchanged.
     */
    private void fadeOut(View view) {
        ObjectAnimator.ofFloat(view, "alpha", 1.f, 0.f).setDuration(500).start();
    }

    private void refreshLotteries() {
        lotteriesPresenter.loadLotteries();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped on detach. onCreateView reads it only while the fragment
        // is attached.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getComponent().inject(this);

        // If getArguments() returns null, page stays 0 and lotteries stays the empty list.
        if (getArguments() != null) {
            page = getArguments().getInt(pageArgKey);
            lotteries = getArguments().getParcelableArrayList(listArgKey);
        }

        // The view is attached here and again in onStart(), so the presenter has it from creation
        // onward.
        lotteriesPresenter.attachView(this);
    }

    @Override
    public void showError() {
        if (getActivity() == null) {
            return;
        }
        ((ErrorManagerView) getActivity()).showError();
    }

    @Override
    public void onStart() {
        super.onStart();
        lotteriesPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The fragment passes itself when detaching.
        lotteriesPresenter.detachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(R.layout.fragment_lotteries_list, container, false);
        ButterKnife.bind(this, view);

        // A pull-to-refresh starts a presenter reload, and onLotteriesLoaded stops the spinner.
        swipe.setOnRefreshListener(this::refreshLotteries);

        Context context = view.getContext();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Relies on listener having been set by onAttach(Context).
        adapter = adapterFactory.create(page, getActivity(), listener, lotteries);
        recyclerView.setAdapter(adapter);
        // The cover fades out as soon as the starting list is in the adapter.
        fadeOut(cover);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLotteryClickListener) {
            this.listener = (OnLotteryClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onLotteriesLoaded(ArrayList<LotteryResponse> lotteriesListResponse) {
        Timber.d("reload() called with: lotteriesListResponse = [" + lotteriesListResponse + "]");
        lotteries.clear();
        lotteries.addAll(lotteriesListResponse);
        adapter.notifyDataSetChanged();
        swipe.setRefreshing(false);
        fadeOut(cover);
    }

    /**
     * Implemented by the host, and passed to the adapter factory. A click reports the lottery
     * together with a page number.
     */
    public interface OnLotteryClickListener {
        void onLotteryClick(LotteryResponse lotteryResponse, int pageNumber);
    }
}
