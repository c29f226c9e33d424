/*
 * Each bind takes the News at the position, starts loading its thumbnail into the image through
 * the injected PicassoProvider, sets the title, and renders the short text from HTML. A tap
 * anywhere on the row is passed to OnNewsClickListener. onCreateViewHolder inflates item_news, and
 * ViewHolder keeps the root view so the click listener can be set on the whole row.
 */
package international.gg.lottozambia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.lottozambia.util.PicassoProvider;
import international.gg.world.R;

import java.util.List;

import javax.inject.Inject;

/**
 * {@link RecyclerView.Adapter Adapter} that can display a {@link News} and makes a call to the
 * specified {@link NewsListFragment.OnNewsClickListener}.
 */
public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsRecyclerViewAdapter.ViewHolder> {

    @Inject PicassoProvider imageLoader;

    private final List<News> newsItems;
    private final NewsListFragment.OnNewsClickListener listener;

    public NewsRecyclerViewAdapter(List<News> newsItems, NewsListFragment.OnNewsClickListener listener, FragmentActivity activity) {
        // imageLoader is assigned only by this injection and is used on every bind, so injection
        // comes first.
        App.getComponent().inject(this);
        this.newsItems = newsItems;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.news = newsItems.get(position);
        // Picasso ties the request to the image view, so rebinding a recycled holder replaces any
        // pending load of the previous thumbnail.
        imageLoader.get().load(holder.news.getImageThumbnailUrl()).into(holder.image);
        holder.title.setText(holder.news.getTitle());
        // The short text is parsed as HTML. In legacy mode, block-level elements are separated by
        // blank lines.
        holder.text.setText(HtmlCompat.fromHtml(holder.news.getShortText(), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // holder.news is read at click time, so a recycled holder reports the item it currently
        // shows. A null listener makes the row ignore taps.
        holder.rootView.setOnClickListener(view -> {
            if (null != listener) {
                listener.onNewsClick(holder.news);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    /**
     * Holds one item_news row. rootView is the inflated row itself, kept so the click listener
     * covers the whole item, and news is the item last bound.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.text)
        TextView text;

        @BindView(R.id.image)
        ImageView image;

        public News news;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }

    }

}
