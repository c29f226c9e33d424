/*
 * Shows a ticket's number lines between a fixed header row and a footer row. Position 0 is the
 * header, the last position is the footer, and each position between maps to items.get(position -
 * 1), whose entries feed a horizontal LastNumbersAdapter strip. The footer shows the ticket's draw
 * date, a button back to the tickets screen, and a print button shown only when printing is
 * enabled and the ticket has a customer; pressing it hands the ticket to the activity.
 */
package international.gg.lottozambia.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.GratefulActivity;
import international.gg.lottozambia.TicketsActivity;
import international.gg.lottozambia.boundary.protocol.ListOfParcelableArrayList;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.world.R;

import java.util.List;
import timber.log.Timber;

public class GratefulActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry is one line of numbers for a nested list; the list is read on every bind.
     */
    private final List<ListOfParcelableArrayList> items;
    private GratefulActivity activity;
    private Ticket ticket;
    /**
     * Must not be null: the footer compares it with false, which unboxes it.
     */
    private Boolean printEnabled = false;

    public GratefulActivityAdapter(List<ListOfParcelableArrayList> items, Ticket ticket, GratefulActivity act, Boolean printEnabled) {
        this.items = items;
        this.ticket = ticket;
        this.activity = act;
        this.printEnabled = printEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the header, 2 the footer and any other type a ticket line, matching
        // getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_grateful_header, parent, false);
            return new ViewHolderHeader(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_grateful_footer, parent, false);
            return new ViewHolderFooter(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ticket_detail, parent, false);
            return new ViewHolderItem(view);
        }
    }

    @Override
    public int getItemCount() {
        // Header plus footer: two lines give four rows, and an empty list still shows both.
        return items.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Timber.d("onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");
        if (holder instanceof ViewHolderItem) {
            ViewHolderItem itemHolder = (ViewHolderItem) holder;
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Skips the header, so position 1 shows items.get(0); a new layout manager and adapter
            // on each bind keep a recycled row from showing the previous line.
            itemHolder.list.setAdapter(new LastNumbersAdapter(items.get(position - 1), activity));
            itemHolder.list.setLayoutManager(horizontalLayoutManager);
        } else if (holder instanceof ViewHolderHeader) {
        } else if (holder instanceof ViewHolderFooter) {
            ViewHolderFooter footerHolder = (ViewHolderFooter) holder;
            footerHolder.drawDateTV.setText(String.format("%s %s", activity.getString(R.string.ticket_draw_date), ticket.getDrawDateWithTimezone()));
            // With CLEAR_TOP, a tickets screen already in the task is brought forward and the
            // activities above it are closed, rather than another copy being stacked.
            footerHolder.showMeMyTicketsB.setOnClickListener((v) -> activity.startActivity(new Intent(activity, TicketsActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)));
            // Hidden when printing is off or the ticket has no customer; visible only when both
            // hold.
            footerHolder.printB.setVisibility((false == printEnabled || null == ticket.getCustomer()) ? View.GONE : View.VISIBLE);
            footerHolder.printB.setOnClickListener((v) -> activity.onTicketClicked(ticket));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Binds no views; the header layout is shown as inflated.
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder {
        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.showMeMyTicketsB)
        Button showMeMyTicketsB;
        @BindView(R.id.printB)
        Button printB;
        @BindView(R.id.drawDateTV)
        TextView drawDateTV;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.list)
        RecyclerView list;

        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
