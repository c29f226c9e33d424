/*
 * Fills a RecyclerView with one row per Line. Each row shows the line's numbers in a nested
 * horizontal list, its status text, and the matched tier and per-user prize for any status other
 * than NOWINNINGS and PENDING. onCreateViewHolder inflates item_line, and ViewHolder binds its
 * views through ButterKnife. onBindViewHolder then reads the Line at the position and writes every
 * view again. drawnNumbers is shared by all rows and handed to each nested LastNumbersAdapter, so
 * a row sees only the value set before it was last bound.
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

import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.ParcelableArrayList;
import international.gg.lottozambia.boundary.protocol.Status;
import international.gg.world.R;

import java.util.List;

public class LineRecyclerViewAdapter extends RecyclerView.Adapter<LineRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount reads its current size, so the owner must notify
     * the adapter after changing the list.
     */
    private final List<Line> lines;
    private Activity activity;
    /**
     * Stays null until setDrawnNumbers is called. Rows bound before then pass null to
     * LastNumbersAdapter.
     */
    private List<ParcelableArrayList> drawnNumbers;

    public LineRecyclerViewAdapter(List<Line> lines, Activity activity) {
        this.lines = lines;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.line = this.lines.get(position);
        // A new layout manager is made on every bind because a RecyclerView refuses a layout
        // manager already attached to another RecyclerView, and recycled holders come through here
        // repeatedly.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // The nested adapter is replaced on each bind, so a recycled holder never keeps the
        // numbers of the Line it showed before.
        holder.list.setAdapter(new LastNumbersAdapter(lines.get(position).getNumbers(), drawnNumbers, activity));
        holder.list.setLayoutManager(linearLayoutManager);

        // Each link of the chain is null-checked, so a Line with no prize, or a prize with no
        // tier, shows an empty string rather than failing.
        holder.hitTV.setText(lines.get(position).getLotteryPrize()!= null
                && lines.get(position).getLotteryPrize().getLotteryRuleTier()!= null ? lines.get(position).getLotteryPrize().getLotteryRuleTier().getMatchesAsString() : "");
        holder.prizeTV.setText(lines.get(position).getLotteryPrize()!= null ? lines.get(position).getLotteryPrize().getPerUser() : "");
        holder.statusTV.setText(lines.get(position).getStatus().getValue());

        // All four views follow one rule: visible for any status except NOWINNINGS and PENDING,
        // otherwise GONE so they take no space. For example, a PENDING line shows only its numbers
        // and status text.
        holder.hitTV.setVisibility(lines.get(position).getStatus() != Status.NOWINNINGS && lines.get(position).getStatus() != Status.PENDING ? View.VISIBLE : View.GONE);
        holder.prizeTV.setVisibility(lines.get(position).getStatus() != Status.NOWINNINGS && lines.get(position).getStatus() != Status.PENDING ? View.VISIBLE : View.GONE);
        holder.hitLabelTV.setVisibility(lines.get(position).getStatus() != Status.NOWINNINGS && lines.get(position).getStatus() != Status.PENDING ? View.VISIBLE : View.GONE);
        holder.prizeLabelTV.setVisibility(lines.get(position).getStatus() != Status.NOWINNINGS && lines.get(position).getStatus() != Status.PENDING ? View.VISIBLE : View.GONE);

        // Rows are clickable but take no action
        holder.rootView.setOnClickListener(view -> { });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.lines.size();
    }

    /**
     * Holds the views of one item_line row. ButterKnife.bind fills the annotated fields in the
     * constructor, and line records the Line this holder was last bound to.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;

        @BindView(R.id.hitTV)
        TextView hitTV;

        @BindView(R.id.prizeTV)
        TextView prizeTV;

        @BindView(R.id.statusTV)
        TextView statusTV;

        @BindView(R.id.hitLabelTV)
        TextView hitLabelTV;

        @BindView(R.id.prizeLabelTV)
        TextView prizeLabelTV;

        @BindView(R.id.list)
        RecyclerView list;

        public Line line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }

    }

    /**
     * Only stores the reference and triggers no redraw. Rows already bound keep the old value,
     * possibly null, until they are bound again.
     */
    public void setDrawnNumbers(List<ParcelableArrayList> drawnNumbers) {
        this.drawnNumbers = drawnNumbers;
    }

}
