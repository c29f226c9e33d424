/*
 * Lists lotteries open for play with logo, name, jackpot and the time left until the next draw. A
 * tap on a row's play button goes to the OnLotteryClickListener with the code 5. PicassoProvider
 * is injected in the constructor and used on every bind to load the logo, and onCreateViewHolder
 * inflates item_lottery_for_play. formatTimeLeft turns the next draw's ISO 8601 time into
 * localized plural strings from the activity's resources. The countdown text is therefore fixed at
 * bind time.
 */
package international.gg.lottozambia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.util.DateUtils;
import international.gg.lottozambia.util.PicassoProvider;
import international.gg.world.R;

import java.util.List;

import javax.inject.Inject;

public class LotteriesForPlayRecyclerViewAdapter extends RecyclerView.Adapter<LotteriesForPlayRecyclerViewAdapter.ViewHolder> {

    @Inject PicassoProvider picassoProvider;

    private final List<LotteryResponse> lotteries;
    private final LotteriesListFragment.OnLotteryClickListener listener;
    private Activity activity;

    public LotteriesForPlayRecyclerViewAdapter(List<LotteryResponse> lotteries, LotteriesListFragment.OnLotteryClickListener listener, Activity activity) {
        App.getComponent().inject(this);
        this.lotteries = lotteries;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.lottery = lotteries.get(position);
        holder.nameTV.setText(holder.lottery.getName());

        // Computed once per bind. The text does not change while the row stays on screen, only
        // when it is bound again.
        holder.dateTV.setText(formatTimeLeft(holder.lottery.getNextDrawDateIso8601()));

        holder.jackpotTV.setText(holder.lottery.getJackpot());

        // holder.lottery is read at click time, so the click always refers to the lottery
        // currently bound to this holder. A null listener leaves the button inert.
        holder.playB.setOnClickListener(view -> {
            if (null != listener) {
                listener.onLotteryClick(holder.lottery, 5);
            }
        });

        picassoProvider.get().load(holder.lottery.getLogo()).into(holder.logoIV);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_for_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logoIV)
        ImageView logoIV;

        @BindView(R.id.nameTV)
        TextView nameTV;

        @BindView(R.id.dateTV)
        TextView dateTV;

        @BindView(R.id.jackpotTV)
        TextView jackpotTV;

        @BindView(R.id.playB)
        Button playB;

        public LotteryResponse lottery;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Converts the milliseconds until the draw into whole minutes, then splits them into days,
     * hours within the day and minutes within the hour, using integer division. For example,
     * 90,060,000 ms gives 1501 minutes, 25 hours in total, 1 day, 1 hour and 1 minute.
     */
    private String formatTimeLeft(String dateTimeIso8601) {
        // Integer division drops remainders, so 59,999 ms rounds down to 0 minutes.
        long timeLeft = DateUtils.millisUntil(dateTimeIso8601) / 1000L / 60;
        long hoursTotal = timeLeft / 60;
        long days = hoursTotal / 24;
        long hours = hoursTotal - days * 24;
        long minutes = timeLeft - hoursTotal * 60;

        String timeLeftString;

        // With a day or more left, minutes are omitted; the 1 day, 1 hour example yields only the
        // days and hours plurals. Under a day, days are omitted, e.g. 150 minutes gives hours 2
        // and minutes 30.
        if (days > 0) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument. The long values are cast to int for both.
            timeLeftString = activity.getResources().getQuantityString(R.plurals.days_left, (int) days, (int)days) +
                    ", " + activity.getResources().getQuantityString(R.plurals.hours_left, (int) hours, (int)hours);
        } else {
            timeLeftString = activity.getResources().getQuantityString(R.plurals.hours_left, (int) hours, (int) hours) +
                    ", " + activity.getResources().getQuantityString(R.plurals.minutes_left, (int)minutes, (int)minutes);
        }
        // The string R.string.left is appended after a single space to the comma-joined parts.
        return String.format("%s %s", timeLeftString, activity.getString(R.string.left) );
    }
}
