/*
 * Lists lotteries with their logo, name, last draw date and jackpot, plus a nested horizontal list
 * of last numbers. A tap on a row's results button goes to the OnLotteryClickListener with the
 * code 2. The constructor injects PicassoProvider before any bind, since each bind loads the logo
 * through it. onCreateViewHolder inflates item_lottery_for_rules, and onBindViewHolder rewrites
 * every view and listener for the LotteryResponse at the position.
 */
package international.gg.lottozambia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.util.PicassoProvider;
import international.gg.world.R;

import java.util.List;

import javax.inject.Inject;

public class LotteriesForRulesRecyclerViewAdapter extends RecyclerView.Adapter<LotteriesForRulesRecyclerViewAdapter.ViewHolder> {

    @Inject PicassoProvider picassoProvider;

    private final List<LotteryResponse> lotteries;
    private final LotteriesListFragment.OnLotteryClickListener listener;
    private Activity activity;

    public LotteriesForRulesRecyclerViewAdapter(List<LotteryResponse> lotteries, LotteriesListFragment.OnLotteryClickListener listener, Activity activity) {
        // picassoProvider is assigned only by this injection and is dereferenced on every bind, so
        // it must run before rows are bound.
        App.getComponent().inject(this);
        this.lotteries = lotteries;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.lottery = lotteries.get(position);
        holder.nameTV.setText(holder.lottery.getName());
        holder.dateTV.setText(holder.lottery.getLastDrawDateWithTimezone());
        holder.jackpotTV.setText(holder.lottery.getJackpot());

        // The lambda reads holder.lottery when tapped, not when bound, so a recycled holder
        // reports its current lottery. A null listener makes the tap do nothing.
        holder.showResultsB.setOnClickListener(view -> {
            if (null != listener) {
                // This adapter passes 2, where the draws adapter passes 1 and the play adapter
                // passes 5.
                listener.onLotteryClick(holder.lottery, 2);
            }
        });

        // Created anew on each bind because a layout manager can be attached to only one
        // RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // Unlike the draws adapter, this passes a fourth argument, true, to LastNumbersAdapter.
        // The nested adapter is replaced on every bind, so no numbers carry over from a recycled
        // row.
        LastNumbersAdapter lastNumbersAdapter = new LastNumbersAdapter(holder.lottery.getLastNumbers(), activity, true, true);
        holder.horizontalList.setAdapter(lastNumbersAdapter);
        holder.horizontalList.setLayoutManager(linearLayoutManager);

        // Picasso binds the request to logoIV, so a new load on a recycled holder supersedes any
        // earlier one.
        picassoProvider.get().load(holder.lottery.getLogo()).into(holder.logoIV);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_for_rules, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    /**
     * Holds the views of one item_lottery_for_rules row, filled by ButterKnife.bind, together with
     * the LotteryResponse last bound.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logoIV)
        ImageView logoIV;

        @BindView(R.id.nameTV)
        TextView nameTV;

        @BindView(R.id.dateTV)
        TextView dateTV;

        @BindView(R.id.jackpotTV)
        TextView jackpotTV;

        @BindView(R.id.horizontalList)
        RecyclerView horizontalList;

        @BindView(R.id.showResultsB)
        Button showResultsB;

        public LotteryResponse lottery;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
