/*
 * Shows a list of FAQ entries. onStart attaches FaqPresenter and requests the FAQs. showFaqs
 * copies the received entries into the list shared with the adapter, stops the spinner and fades
 * out the cover. The adapter gets this activity, and onFaqSelected reports a chosen entry's id and
 * question to the AnalyticsTracker, which stays attached from onCreate to onDestroy.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.FaqRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.Faq;
import international.gg.lottozambia.mvp.view.DataView;
import international.gg.lottozambia.mvp.presenter.AnalyticsTracker;
import international.gg.lottozambia.mvp.presenter.FaqPresenter;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * shows faq objects
 */

public class FaqActivity extends BaseActivity implements DataView{

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void reload() {
        super.reload();
    }

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.cover)
    View cover;

    @Inject
    AnalyticsTracker tracker;

    Unbinder unbinder;

    /**
     * Backing list shared with adapter; showFaqs refills it in place instead of reassigning it.
     */
    private List<Faq> faqs = new ArrayList<>();
    private FaqRecyclerViewAdapter adapter;

    @Inject
    FaqPresenter faqPresenter;

    private void loadFaqs() {
        faqPresenter.loadFaqs();
    }


    /**
     * passes the selected faq's id and question on to the tracker
     * @param faq
     */
    public void onFaqSelected(Faq faq) {
        // Without a tracker the selection is ignored.
        if (tracker!=null){
            tracker.trackFaqOpened(faq.getId(), faq.getQuestion());
        }
    }

    /**
     * Copies the received entries instead of keeping the caller's list, so the adapter keeps
     * reading this.faqs.
     */
    public void showFaqs(List<Faq> faqs) {
        this.faqs.clear();
        this.faqs.addAll(faqs);
        adapter.notifyDataSetChanged();
        swipe.setRefreshing(false);
        fadeOut(cover);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_drawer);

        unbinder = ButterKnife.bind(this);
        App.getComponent().inject(this);
        // The tracker lives from create to destroy, while faqPresenter is tied to start
        // and stop.
        tracker.attachView(this);

        // The spinner runs and pulling is disabled until showFaqs arrives.
        swipe.setRefreshing(true);
        swipe.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new FaqRecyclerViewAdapter(faqs, this);
        recyclerView.setAdapter(adapter);

        drawerOpener.setVisibility(View.GONE);
        super.setupToolbarAndLogo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The tracker is detached only after the view bindings are released.
        tracker.detachView(this);
    }

    @Override
    public void onStart() {
        // The presenter is attached before loading, and loading happens on every start, so
        // returning to this screen fetches the FAQs again.
        faqPresenter.attachView(this);
        loadFaqs();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        faqPresenter.detachView(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
