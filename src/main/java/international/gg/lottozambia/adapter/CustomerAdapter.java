/*
 * Feeds a RecyclerView of customers topped by one header row that holds an add-customer button.
 * Position 0 maps to view type 0 and the header layout; every later position maps to type 1 and a
 * customer row, whose list index is the position minus one. Tapping a row passes its customer back
 * to the owning activity, and the header button starts the customer screen for a result with
 * request code 555.
 */
package international.gg.lottozambia.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.CustomerActivity;
import international.gg.lottozambia.CustomersActivity;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.world.R;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the reference is stored and it is read on every bind, so outside changes to the list
     * show once the adapter is notified.
     */
    private final List<Customer> customers;
    private CustomersActivity activity;
    private ViewHolderHeader header;

    public CustomerAdapter(List<Customer> customers, CustomersActivity ctx) {
        this.customers = customers;
        activity=ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 in getItemViewType; any other type gets a customer
        // row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_customers_header, parent, false);
            return new ViewHolderHeader(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_customer, parent, false);
            return new ViewHolderItem(view);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: three customers give a count of four, and an empty list
        // still shows the header.
        return customers.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolderItem){
            final ViewHolderItem itemHolder = (ViewHolderItem) holder;
            // Shifts past the header: position 1 shows customers.get(0).
            itemHolder.customer = customers.get(position-1);
            itemHolder.nameTV.setText(itemHolder.customer.getName());
            itemHolder.lastNameTV.setText(itemHolder.customer.getLastName());
            itemHolder.phoneTV.setText(itemHolder.customer.getPhone());
            itemHolder.emailTV.setText(itemHolder.customer.getEmail());
            // Reads itemHolder.customer when tapped, not at bind time, so a recycled holder returns
            // the customer it currently shows.
            itemHolder.itemView.setOnClickListener(v -> {
                // Without an activity the tap is ignored.
                if(null == activity){
                    return;
                }
                activity.returnSelectedCustomer(itemHolder.customer);
            });
        }else if(holder instanceof  ViewHolderHeader){
            header = (ViewHolderHeader) holder;
            header.addCustomerB.setOnClickListener(v -> {
                // Request code 555 is what the activity's onActivityResult receives for this
                // launch; nothing is started when no activity was given.
                Intent intent = new Intent(activity, CustomerActivity.class);
                if(null != activity){
                    activity.startActivityForResult(intent, 555);
                }

            });
        }
    }

    /**
     * Return the view type of the item at {@code position}.
     *
     * @param position position to query
     * @return 0 for the header, 1 for a customer row
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder{
        @BindView(R.id.addCustomerB)
        Button addCustomerB;

        ViewHolderHeader(View view) {
            super(view);
            // ButterKnife.bind fills addCustomerB by id; this must happen before onBindViewHolder
            // sets its listener.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one customer row's text views and the customer currently bound to it.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.lastNameTV)
        TextView lastNameTV;
        @BindView(R.id.phoneTV)
        TextView phoneTV;
        @BindView(R.id.emailTV)
        TextView emailTV;

        public final View itemView;
        /**
         * Replaced on each bind, so after recycling it names the customer now shown, which the
         * click listener reads.
         */
        public Customer customer;

        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView=view;
        }
    }
}
