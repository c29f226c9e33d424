/*
 * Shows the prize tiers of a lottery's rules, one row per Tier. Each row shows a match label, the
 * odds, a jackpot or prize text and a row of ball icons for the tier's regular and green ball
 * counts. Clicking a row passes its Tier to an optional RulesFragment listener. Rows reuse the
 * prize breakdown layout, so the field names follow that layout rather than tier content.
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

import international.gg.lottozambia.boundary.protocol.Tier;
import international.gg.lottozambia.fragments.RulesFragment;
import international.gg.lottozambia.views.BallView;
import international.gg.world.R;

import java.util.List;

public class TierRecyclerViewAdapter extends RecyclerView.Adapter<TierRecyclerViewAdapter.ViewHolder> {

    private final List<Tier> tiers;
    /**
     * May be null; taps are then ignored.
     */
    private RulesFragment.TierSelectionListener listener;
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
        public Tier tier;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    public TierRecyclerViewAdapter(List<Tier> tiers, RulesFragment.TierSelectionListener listener, Context context) {
        this.tiers = tiers;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.tier = tiers.get(position);

        holder.matchTV.setText(String.format("%s %s", context.getString(R.string.match), tiers.get(position).getMatchReadable()));
        // winnersTV holds the odds text here, not a winner count.
        holder.winnersTV.setText(String.format("%s %s", context.getString(R.string.odds), tiers.get(position).getOdds()));

        // A getJackpot() of 1 shows the rules_jackpot string; otherwise the prize is shown, with
        // "*" appended when getPrizeType() is 1, so a prize of "500" with type 1 reads "500*".
        holder.jackpotTV.setText(tiers.get(position).getJackpot() == 1 ?
                context.getString(R.string.rules_jackpot) : String.format("%s%s", tiers.get(position).getPrize(),
                tiers.get(position).getPrizeType() == 1 ? "*" : ""));

        // A recycled holder still has the previous tier's balls, so the layout is emptied first.
        holder.ballsLL.removeAllViews();

        // Regular balls are added before green ones; 4 regular and 2 green gives four ball
        // drawables followed by two ball_green.
        for (int i = 0; i < tiers.get(position).getCountRegularBalls(); i++) {
            holder.ballsLL.addView(new BallView(context,  R.drawable.ball));
        }

        for (int i = 0; i < tiers.get(position).getCountGreenBalls(); i++) {
            holder.ballsLL.addView(new BallView(context,  R.drawable.ball_green));
        }

        // The tap reads holder.tier when clicked, so it reports the tier the holder was last bound
        // to.
        holder.itemView.setOnClickListener(view -> {
            if (null != listener) {
                listener.onTierSelected(holder.tier);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_price_breakdown, the same layout PrizeBreakdownRecyclerViewAdapter uses,
        // so both lists share one row design.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_price_breakdown, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tiers.size();
    }
}
