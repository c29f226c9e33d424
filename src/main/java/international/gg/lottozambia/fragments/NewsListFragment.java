/*
 * Shows news in a vertical list with dividers and supports pull-to-refresh and paging by scroll.
 * Both paths call presenter.loadNews: with true for a full reload and with false from the scroll
 * listener. Each page arrives in showNews, which replaces or appends items, stops the spinner and
 * sets loaded. The host must implement OnNewsClickListener and ErrorManagerView, which onAttach
 * checks. The presenter holds this fragment as its view from onCreate and from each onStart until
 * onStop.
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

import javax.inject.Inject;

import international.gg.lottozambia.App;
import international.gg.lottozambia.adapter.NewsRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.boundary.protocol.NewsListResponse;
import international.gg.lottozambia.mvp.presenter.NewsPresenter;
import international.gg.lottozambia.mvp.view.ErrorManagerView;
import international.gg.lottozambia.mvp.view.NewsView2;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

/**
 * News list that loads more pages as the user scrolls to the end. The first load runs in onResume()
 * until a page has arrived.
 */
public class NewsListFragment extends Fragment implements NewsView2 {

    @Inject
    NewsPresenter presenter;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.cover)
    View cover;

    /**
     * Set in onCreateView and used in onDestroyView to set the bound views to null.
     */
    Unbinder unbinder;

    private NewsRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private OnNewsClickListener listener;

    private List<News> news = new ArrayList<>();
    /**
     * Set by showNews and never cleared in this class.
     */
    private boolean loaded;

    private void fadeOut(View view) {
        ObjectAnimator.ofFloat(view, "alpha", 1.f, 0.f).setDuration(500).start();
    }

    /**
     * Each call builds a listener with its own drag state. onCreateView adds one for each view it
     * creates.
     */
    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            // Armed by a user drag and disarmed when a page is requested, so one drag requests at
            // most one page.
            private boolean scrolling = false;
            private int visibleItemCount, totalItemCount, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                totalItemCount = layoutManager.getItemCount();
                visibleItemCount = layoutManager.getChildCount();

                // Load the next page once the end of the list is reached after a user drag
                if (scrolling && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    scrolling = false;
                    presenter.loadNews(false);
                }
            }
        };
    }

    public static NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    private void requestRefresh() {
        // Requests a full reload. Both onResume and pull-to-refresh use this call.
        presenter.loadNews(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getComponent().inject(this);
        // The view is attached here and again in each onStart, and detached in onStop with this
        // fragment passed in.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            requestRefresh();
        }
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
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The spinner runs from view creation until showNews stops it.
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(this::requestRefresh);

        Context context = view.getContext();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Relies on listener having been set by onAttach(Context).
        adapter = new NewsRecyclerViewAdapter(news, listener, getActivity());
        recyclerView.setAdapter(adapter);
        // Adds the paging listener that requests further pages.
        recyclerView.addOnScrollListener(createScrollListener());

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnNewsClickListener) {
            this.listener = (OnNewsClickListener) context;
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
    public void showNews(NewsListResponse newsListResponse, boolean replaceList) {
        if (replaceList) {
            news.clear();
        }
        news.addAll(newsListResponse.getNews());
        adapter.notifyDataSetChanged();
        swipe.setRefreshing(false);
        loaded = true;
        if (replaceList) {
            fadeOut(cover);
        }
    }

    /**
     * Implemented by the host, checked in onAttach, and passed to the news adapter.
     */
    public interface OnNewsClickListener {
        void onNewsClick(News item);
    }
}
