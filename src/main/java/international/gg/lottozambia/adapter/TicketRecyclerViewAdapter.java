/*
 * Shows a list of bought tickets, one row per Ticket. Each row shows the ticket's name, token,
 * times, amount, status and prize. It also shows action buttons whose visibility depends on the
 * ticket and on the hosting TicketsActivity. Details opens TicketActivity directly, while
 * repurchase, payout and print go back through the activity: repurchase after a yes/no dialog,
 * payout by token, and print by request. activity may be null, and the repurchase and payout paths
 * then do nothing.
 */
package international.gg.lottozambia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.TicketActivity;
import international.gg.lottozambia.TicketsActivity;
import international.gg.lottozambia.boundary.protocol.Status;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.world.R;

import java.util.List;

public class TicketRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Ticket> tickets;
    private TicketsActivity activity;
    /**
     * Unboxed in the print visibility check, so it must be non-null when rows are bound.
     */
    private Boolean canPrint;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTV)
        TextView nameTV;

        @BindView(R.id.idTV)
        TextView idTV;

        @BindView(R.id.createdAtTV)
        TextView createdAtTV;

        @BindView(R.id.amountTV)
        TextView amountTV;

        @BindView(R.id.drawDateTV)
        TextView drawDateTV;

        @BindView(R.id.statusTV)
        TextView statusTV;

        @BindView(R.id.prizeTV)
        TextView prizeTV;

        @BindView(R.id.prizelabelTV)
        TextView prizelabelTV;

        @BindView(R.id.repurchase)
        Button repurchase;

        @BindView(R.id.details)
        Button details;

        @BindView(R.id.printB)
        Button printB;

        @BindView(R.id.payoutB)
        Button payoutB;

        @BindView(R.id.customerTV)
        TextView customerTV;

        @BindView(R.id.customerLabelTV)
        TextView customerLabelTV;

        public Ticket ticket;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public TicketRecyclerViewAdapter(List<Ticket> tickets, TicketsActivity activity, Boolean canPrint) {
        this.tickets = tickets;
        this.activity = activity;
        this.canPrint = canPrint;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Hands the ticket token to the activity's openTicket. Nothing happens when there is no
     * activity.
     */
    private void openTicket(String token) {
        if (activity == null) {
            return;
        }

        activity.openTicket(token);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holderTicket = (ViewHolder) holder;

        // The holder keeps its ticket so the repurchase, payout and print handlers read it when
        // tapped.
        holderTicket.ticket = tickets.get(position);

        holderTicket.nameTV.setText(String.valueOf(tickets.get(position).getLotteryName()));
        holderTicket.idTV.setText(String.valueOf(tickets.get(position).getToken()));
        holderTicket.createdAtTV.setText(tickets.get(position).getCreatedAtWithTimezone());
        holderTicket.amountTV.setText(tickets.get(position).getAmount());
        holderTicket.drawDateTV.setText(tickets.get(position).getDrawDateWithTimezone());
        // The status text comes from the Status value's getValue().
        holderTicket.statusTV.setText(tickets.get(position).getStatus().getValue());
        holderTicket.prizeTV.setText(tickets.get(position).getPrize());
        // Details starts TicketActivity from the clicked view's context, not from activity, so it
        // still works when activity is null.
        holderTicket.details.setOnClickListener(view -> TicketActivity.start(view.getContext(), tickets.get(position)));

        // Prize and its label are hidden for NOWINNINGS and PENDING tickets and shown for every
        // other status.
        holderTicket.prizeTV.setVisibility(tickets.get(position).getStatus() == Status.NOWINNINGS
                || tickets.get(position).getStatus() == Status.PENDING ? View.GONE : View.VISIBLE);
        holderTicket.prizelabelTV.setVisibility(tickets.get(position).getStatus() == Status.NOWINNINGS
                || tickets.get(position).getStatus() == Status.PENDING ? View.GONE : View.VISIBLE);
        // Repurchase, payout and print each use View.GONE when hidden, so hidden buttons take no
        // space in the row.
        holderTicket.repurchase.setVisibility(tickets.get(position).getCanBeRepurchased() ? View.VISIBLE : View.GONE);

        holderTicket.repurchase.setOnClickListener(view -> {
            confirmRepurchase(holderTicket.ticket);
        });

        // Customer label and name show only when the ticket has a customer; the name is reset to
        // empty otherwise so a recycled row does not keep an old name.
        holderTicket.customerLabelTV.setVisibility(holderTicket.ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
        holderTicket.customerTV.setVisibility(holderTicket.ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
        holderTicket.customerTV.setText(holderTicket.ticket.getCustomer() != null ?
                holderTicket.ticket.getCustomer().getFullName() : "");

        // Payout shows only when the ticket can be paid out, and it passes the ticket's token to
        // openTicket.
        holderTicket.payoutB.setVisibility(tickets.get(position).getCanBePaidOut() ? View.VISIBLE : View.GONE);
        holderTicket.payoutB.setOnClickListener(view -> openTicket(holderTicket.ticket.getToken()));

        // Print needs all three: canPrint, an activity with its drawer enabled, and a customer on
        // the ticket.
        holderTicket.printB.setVisibility(
                canPrint && activity != null && activity.isDrawerEnabled() && tickets.get(position).getCustomer() != null ?
                        View.VISIBLE : View.GONE);
        // Tapping print sends the holder's current ticket to printTicket.
        holderTicket.printB.setOnClickListener(view -> printTicket(holderTicket.ticket));
    }

    private void confirmRepurchase(Ticket ticket) {
        // Without an activity there is nothing to show the dialog on, so the tap is ignored.
        if (activity == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.repurchase_dialog_question));
        // Yes hands the ticket to activity.playTicket.
        builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
            if (activity != null) {
                activity.playTicket(ticket);
            }
        });
        // No only closes the dialog.
        builder.setNegativeButton(R.string.no, (dialogInterface, i) -> {
        });
        builder.create().show();
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    private void printTicket(Ticket ticket) {
        // Relies on activity being set; printB is only made visible when activity is non-null.
        activity.requestPrint(ticket);
    }
}
