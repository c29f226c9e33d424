/*
 * Shows one article by putting an ArticleFragment, built from the slug that start stores under
 * "article_slug", into the frame. Pull-to-refresh is disabled, but its spinner is forced on and
 * the cover stays up until the activity-scoped RulesLoadedViewModel's rulesLoaded data emits. Then
 * the cover fades and the spinner stops.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.mvp.RulesLoadedViewModel;
import international.gg.lottozambia.fragments.ArticleFragment;
import international.gg.world.R;

public class ArticleActivity extends BaseActivity {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.cover)
    View cover;

    String articleSlug;

    public static void start(Context context, String articleSlug) {

        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("article_slug", articleSlug);
        context.startActivity(intent);
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which finds the views in this layout; the layout
        // needs every id bound here and in BaseActivity.
        setContentView(R.layout.activity_article_drawer);

        ButterKnife.bind(this);

        // Null when the activity was started without start; the slug goes unchanged to the
        // fragment below.
        articleSlug = getIntent().getStringExtra("article_slug");

        drawerOpener.setVisibility(View.GONE);
        // Disabled only for pulls; setRefreshing still shows the spinner as a loading indicator.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);
        // Hide the cover and stop the spinner once the view model reports.
        ViewModelProviders.of(ArticleActivity.this).get(RulesLoadedViewModel.class)
                .getRulesLoaded()
                .observe(ArticleActivity.this, rulesLoadingState -> {
                    fadeOut(cover);
                    swipe.setRefreshing(false);
                });

        // replace, not add: on re-creation the restored fragment is swapped for a fresh one
        // instead of stacking under it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ArticleFragment articleFragment = ArticleFragment.newInstance(articleSlug);
        ft.replace(frame.getId(), articleFragment);
        ft.commit();

        // Runs last, as it uses the bound toolbar, logo and drawer views.
        super.setupToolbarAndLogo();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // false tells NavigationView the item was not handled, so it is not shown as selected.
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
