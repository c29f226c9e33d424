/*
 * Lists the tickets a player has put together but not yet bought, one row per ticket. Each row
 * holds a horizontal inner list of that ticket's numbers and a remove button. The outer list is
 * the caller's ArrayList, so removeTicket changes it in place and then asks PlayActivity to
 * refresh its add button, its price and, once the list is empty, its pay button. mainCount is only
 * passed through to each row's TicketNumbersAdapter.
 */
package international.gg.lottozambia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.PlayActivity;
import international.gg.lottozambia.boundary.protocol.ParcelableArrayList;
import international.gg.world.R;

import java.util.ArrayList;

import timber.log.Timber;

public class PotentialTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller: removals made here are visible to whoever passed the list in.
     */
    private final ArrayList<ParcelableArrayList> tickets;
    private PlayActivity activity;
    /**
     * Not read here; each row's TicketNumbersAdapter receives it.
     */
    private Integer mainCount;

    class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.list)
        RecyclerView list;

        @BindView(R.id.imageButton)
        ImageButton imageButton;

        ViewHolderItem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public PotentialTicketAdapter(ArrayList<ParcelableArrayList> tickets, PlayActivity activity, Integer mainCount) {
        this.tickets = tickets;
        this.activity = activity;
        this.mainCount = mainCount;
    }

    /**
     * The position must be a valid index, or remove throws IndexOutOfBoundsException. The
     * activity's add button and price are refreshed after the list has changed.
     */
    private void removeTicket(int position) {
        tickets.remove(position);
        // The whole list is redrawn so every remaining row is rebound with its new position.
        notifyDataSetChanged();
        activity.maybeEnableAddButton();
        activity.updatePriceDisplay();

        // Removing the last ticket turns pay off unless the pick is complete.
        if (tickets.isEmpty()) {
            activity.disablePayButtonIfIncomplete();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_potential_ticket, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Timber.d(
                "onBindViewHolder() called with: holder = ["
                        + holder
                        + "], position = ["
                        + position
                        + "]");

        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;

        // A new horizontal layout manager and a new TicketNumbersAdapter are built on every bind,
        // so a recycled row's inner list is fully replaced.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        TicketNumbersAdapter adapter = new TicketNumbersAdapter(
                tickets.get(position), activity, mainCount);
        viewHolderItem.list.setAdapter(adapter);
        viewHolderItem.list.setLayoutManager(linearLayoutManager);

        // The button removes by the position captured at bind time; the full redraw after each
        // removal rebinds every row, so each button gets its new index.
        viewHolderItem.imageButton.setOnClickListener(view -> removeTicket(position));
    }
}
