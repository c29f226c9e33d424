/*
 * Shows one row per draw, each with its start time, jackpot, optional winner count and a
 * horizontal strip of the drawn numbers rendered by LastNumbersAdapter. The hideWinners flag is
 * set at construction and used twice: the holder hides the winners view when it is created, and
 * binding skips setting its text. Taps on the row or on its dummy view both report the bound draw
 * to the listener if one was given.
 */
package international.gg.lottozambia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.fragments.DrawsFragment;
import international.gg.world.R;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Draw} and makes a call to the
 * specified {@link DrawsFragment.OnDrawSelectedListener}.
 */
public class DrawRecyclerViewAdapter extends RecyclerView.Adapter<DrawRecyclerViewAdapter.ViewHolder> {
    private final List<Draw> draws;
    private final DrawsFragment.OnDrawSelectedListener listener;
    private Activity activity;
    /**
     * Set only in the constructor; holders read it when created and binds read it each time, so
     * both see the same value.
     */
    private boolean hideWinners;

    public DrawRecyclerViewAdapter(List<Draw> items, DrawsFragment.OnDrawSelectedListener listener, Activity act, boolean hideWinners) {
        this.hideWinners = hideWinners;
        App.getComponent().inject(this);
        draws = items;
        this.listener = listener;
        this.activity=act;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.draw = draws.get(position);
        holder.date.setText(draws.get(position).getStartWithTimezone());
        // When winners are hidden the text is left untouched, as the view is already GONE;
        // otherwise 12 winners give "12 " followed by the localized winners string.
        if(!hideWinners){
            holder.winners.setText(String.format("%s %s", draws.get(position).getTotalWinners(), activity.getString(R.string.winners)));
        }
        holder.jackpot.setText(draws.get(position).getJackpot());
        // Each bind builds a fresh layout manager and numbers adapter for the nested list, so a
        // recycled holder never keeps the previous draw's numbers.
        LinearLayoutManager horizontalLayoutManager  = new LinearLayoutManager(activity);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.list.setAdapter(new LastNumbersAdapter(draws.get(position).getNumbers(), activity));
        holder.list.setLayoutManager(horizontalLayoutManager);

        holder.itemView.setOnClickListener(v -> {
            if (null != listener) {
                listener.onDrawSelected(holder.draw);
            }
        });
        // The dummy view gets its own listener with the same effect, so a tap that lands on it
        // also reaches the listener.
        holder.dummy.setOnClickListener(v -> {
            if (null != listener) {
                listener.onDrawSelected(holder.draw);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_draw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return draws.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dummy)
        View dummy;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.jackpot)
        TextView jackpot;
        @BindView(R.id.winners)
        TextView winners;
        @BindView(R.id.horizontalList)
        RecyclerView list;

        public final View itemView;
        /**
         * Overwritten on each bind; both click listeners read it at tap time.
         */
        public Draw draw;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView=view;
            winners.setVisibility(hideWinners?View.GONE:View.VISIBLE);
        }
    }
}
