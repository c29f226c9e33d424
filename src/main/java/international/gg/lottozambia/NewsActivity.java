/*
 * Shows one news article: its title, its date, an optional image and an HTML body in a WebView.
 * The article id arrives as the PARAM_NEWS_ID extra and is stored in newsId. NewsDetailPresenter,
 * attached in onStart, reads it through getNewsId and delivers the article to showNews. A cover
 * view and the spinner stay up from onCreate until the WebView reports that the page has finished.
 * The loaded flag stops later starts from fetching the article again.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.RequestCreator;

import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.mvp.NewsWebViewClient;
import international.gg.lottozambia.util.PicassoProvider;
import international.gg.lottozambia.mvp.view.NewsView;
import international.gg.lottozambia.mvp.presenter.NewsDetailPresenter;
import international.gg.world.R;

import javax.inject.Inject;

public class NewsActivity extends BaseActivity implements NewsView {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.cover)
    View cover;

    @BindView(R.id.image)
    ImageView image;

    ArticleConstants newsCache;
    private int newsId;
    /**
     * Set in showNews. After that, onStart only reattaches the presenter.
     */
    private boolean loaded;

    @Inject
    NewsDetailPresenter presenter;
    @Inject
    PicassoProvider picassoProvider;

    public static void start(Context context, int newsId) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("PARAM_NEWS_ID", newsId);
        context.startActivity(intent);
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public Integer getNewsId() {
        return newsId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the main activity is opened with CLEAR_TOP, so an
        // existing main activity is brought forward and the activities above it are cleared.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void hideLoading() {
        fadeOut(cover);
        swipe.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_drawer);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        // Defaults to 0 when the extra is missing.
        newsId = getIntent().getIntExtra("PARAM_NEWS_ID", 0);
        drawerOpener.setVisibility(View.GONE);
        // The pull gesture is off, and the spinner shows from the start as a loading indicator.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);
        webView.setWebViewClient(new NewsWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Loading ends when the HTML body finishes rendering, not when the article data
                // arrives.
                NewsActivity.this.hideLoading();
            }
        });
        super.setupToolbarAndLogo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow also returns to the main activity with CLEAR_TOP, and then the base
            // handling still runs.
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        presenter.attachView(this);
        if (!loaded) {
            presenter.loadNews();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(this);
    }

    @Override
    public void showNews(News newsItem) {
        title.setText(newsItem.getTitle());
        date.setText(newsItem.getCreatedAtWithTimezone());
        // The image view is hidden when the article has no image URL.
        image.setVisibility(newsItem.getImageUrl() != null ? View.VISIBLE : View.GONE);

        RequestCreator requestCreator = picassoProvider.get().load(newsItem.getImageUrl());
        // A height of 0 lets Picasso keep the aspect ratio at the computed width.
        requestCreator.resize(getImageWidth(this), 0);
        requestCreator.into(image);

        // With the assets base URL, relative references in the HTML resolve against the app's
        // assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", newsItem.getText(), "text/html", "UTF-8", null);
        loaded = true;
    }

    private int getImageWidth(Activity act) {
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The result is the screen width minus the side margin on both sides. For example, 1080 px
        // minus 2 × 48 px gives 984 px.
        return metrics.widthPixels - 2 * act.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
