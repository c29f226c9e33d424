/*
 * Fetches an article through an injected presenter and displays its title, date and HTML body in a
 * WebView. newInstance stores the slug in the arguments. onCreate injects dependencies, reads the
 * slug, attaches the view and starts a load, and another load runs whenever the fragment becomes
 * visible to the user. The presenter answers through showArticle or showError, and onStart and
 * onStop attach and detach it around the visible lifetime.
 */
package international.gg.lottozambia.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.App;
import international.gg.lottozambia.ArticleActivity;
import international.gg.lottozambia.Settings;
import international.gg.lottozambia.boundary.protocol.Article;
import international.gg.lottozambia.mvp.ArticleWebViewClient;
import international.gg.lottozambia.mvp.view.ArticleView;
import international.gg.lottozambia.mvp.view.ErrorManagerView;
import international.gg.lottozambia.mvp.presenter.ArticlePresenter;
import international.gg.world.R;
import javax.inject.Inject;

/**
 * Shows one article by slug. The host activity must implement ErrorManagerView, which receives
 * showError.
 */
public class ArticleFragment extends Fragment implements ArticleView {
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.date)
	TextView date;
	@BindView(R.id.web_view)
	WebView webView;
	@BindView(R.id.tictac)
	ImageView divider;

	/**
	 * Set from the "article_slug" argument in onCreate. showArticle compares it with the plain
	 * slugs, so it must be set before an article arrives.
	 */
	protected String slug;

	Unbinder unbinder;

	Settings settings;
	@Inject
	ArticlePresenter presenter;
	@Inject
	ArticleWebViewClient webViewClient;

	public static ArticleFragment newInstance(String articleSlug) {
		ArticleFragment fragment = new ArticleFragment();
		Bundle args = new Bundle();
		args.putString("article_slug", articleSlug);
		fragment.setArguments(args);

		return fragment;
	}

	private void loadArticle() {
		presenter.loadArticle(slug);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.article, container, false);
		unbinder = ButterKnife.bind(this, layout);

		// setOffscreenPreRaster exists only from API 23, so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			webView.getSettings().setOffscreenPreRaster(true);
		}
		// The injected client already holds the activity, because onCreate runs before
		// onCreateView.
		webView.setWebViewClient(webViewClient);

		return layout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void showError() {
		if (getActivity() == null) return;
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

	/**
	 * Each time the fragment becomes visible, for example in a pager, the article is fetched
	 * again, in addition to the load in onCreate.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			loadArticle();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getComponent().inject(this);
		if (getActivity() != null) {
			webViewClient.setActivity(getActivity());
		}

		if (getArguments() != null) {
			slug = getArguments().getString("article_slug");
			// Attached here as well as in onStart, so the presenter has a view for this first
			// load, which starts before onStart.
			presenter.attachView(this);
			loadArticle();
		}
	}

	@Override
	public void showArticle(Article article) {
		// A null title means the views are not bound (before onCreateView or after onDestroyView),
		// so a late result is dropped.
		if (this.title == null) {
			return;
		}
		title.setText(article.getTitle());
		date.setText(article.getCreatedAtWithTimezone());

		// these articles are shown without title, date and divider
		if (slug.equals(Settings.PLAIN_ARTICLE_SLUG) || slug.equals(Settings.PLAIN_PAGE_SLUG)) {
			this.title.setVisibility(View.GONE);
			date.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
			params.topMargin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
			webView.setLayoutParams(params);
		}
		// Inside ArticleActivity the title stays but the date and divider are hidden, and the
		// title loses its bottom margin. For a plain slug both blocks run, and the title stays
		// hidden.
		if (getContext() instanceof ArticleActivity) {
			date.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
			params.bottomMargin = 0;
			title.setLayoutParams(params);
		}
		// Relative links and images in the HTML resolve against the app's assets folder, which is
		// the base URL.
		webView.loadDataWithBaseURL("file:///android_asset/", article.getText(), "text/html", "UTF-8", null);
	}

	/**
	 * Fails at attach time if the host cannot receive showError, not later when an error occurs.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (!(context instanceof ErrorManagerView)) {
			throw new RuntimeException(context.toString()
					+ " must implement ErrorManagerContract.View");
		}
	}
}
