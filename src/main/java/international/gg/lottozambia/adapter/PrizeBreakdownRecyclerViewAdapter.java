/*
 * Shows prize breakdown rows. Each row has a match label, a winner count, the prize per winner and
 * a row of ball icons built from the breakdown's lottery rule tier. Clicking a row passes its
 * PrizeBreakdown to an optional HomeFragment listener. The list and the listener come from the
 * caller and are kept by reference.
 */
package international.gg.lottozambia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.boundary.protocol.PrizeBreakdown;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.views.BallView;
import international.gg.world.R;

import java.util.List;

public class PrizeBreakdownRecyclerViewAdapter extends RecyclerView.Adapter<PrizeBreakdownRecyclerViewAdapter.ViewHolder> {

    private final List<PrizeBreakdown> prizeBreakdowns;
    /**
     * May be null; taps are then ignored.
     */
    private HomeFragment.OnPrizeBreakdownClickListener listener;
    private Context context;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ballsLL)
        LinearLayout ballsLL;
        @BindView(R.id.jackpotTV)
        TextView jackpotTV;
        @BindView(R.id.matchTV)
        TextView matchTV;
        @BindView(R.id.winnersTV)
        TextView winnersTV;

        public final View itemView;
        public PrizeBreakdown prizeBreakdown;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    public PrizeBreakdownRecyclerViewAdapter(List<PrizeBreakdown> prizeBreakdowns, HomeFragment.OnPrizeBreakdownClickListener listener, Context context) {
        this.prizeBreakdowns = prizeBreakdowns;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The click handler reads this field when tapped, so it reports the breakdown the holder
        // was last bound to.
        holder.prizeBreakdown = prizeBreakdowns.get(position);

        // The label is the match string, a space, then the tier's getMatchReadable(); the winners
        // text is the win count, a space, then the winners string.
        holder.matchTV.setText(String.format("%s %s", context.getString(R.string.match), prizeBreakdowns.get(position).getLotteryRuleTier().getMatchReadable()));
        holder.winnersTV.setText(String.format("%s %s", prizeBreakdowns.get(position).getWinCount(), context.getString(R.string.winners)));
        holder.jackpotTV.setText(prizeBreakdowns.get(position).getPrizePerUser());

        // A recycled holder still carries the previous row's balls, so the layout is emptied
        // before new ones are added.
        holder.ballsLL.removeAllViews();

        // Regular balls come first, then green ones; a tier with 5 regular and 1 green shows five
        // ball drawables followed by one ball_green.
        for (int i = 0; i < prizeBreakdowns.get(position).getLotteryRuleTier().getCountRegularBalls(); i++) {
            holder.ballsLL.addView(new BallView(context, R.drawable.ball));
        }

        for (int i = 0; i < prizeBreakdowns.get(position).getLotteryRuleTier().getCountGreenBalls(); i++) {
            holder.ballsLL.addView(new BallView(context, R.drawable.ball_green));
        }

        holder.itemView.setOnClickListener(view -> {
            // With no listener the tap does nothing.
            if (null != listener) {
                listener.onPrizeBreakdownClick(holder.prizeBreakdown);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_price_breakdown, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return prizeBreakdowns.size();
    }
}
