/*
 * Shows payment methods as rows and lets the user pick one. onBindViewHolder paints each row from
 * its Payment and styles the selected one differently. A tap goes through selectPayment, which
 * moves the selected flag to the tapped payment, redraws the list and passes the choice to the
 * context, which must implement PaymentSelectedListener. Selection state lives on the Payment
 * objects in the caller's list, which the constructor stores by reference.
 */
package international.gg.lottozambia.adapter;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.util.PicassoProvider;
import international.gg.world.R;

import java.util.List;

import javax.inject.Inject;

public class PaymentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only set by the inject call in the constructor; onBindViewHolder relies on it being present.
     */
    @Inject
    PicassoProvider picassoProvider;

    /**
     * The adapter casts its context to this interface to report a choice.
     */
    public interface PaymentSelectedListener {
        void selectPayment(Payment payment);
    }

    private final List<Payment> payments;
    private Context context;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mobile)
        TextView mobile;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.verticalLine)
        View verticalLine;

        public final View itemView;
        public Payment payment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    public PaymentRecyclerViewAdapter(List<Payment> payments, Context context) {
        // Injection runs before anything else so picassoProvider is ready before the first bind.
        App.getComponent().inject(this);
        this.payments = payments;
        this.context = context;
    }

    // Converts dp to pixels based on the horizontal screen density
    private int dpToPixels(int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so with an xdpi of 320 the 152 dp used below becomes round(152 *
        // 320 / 160) = 304 pixels.
        return Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method, parent, false);
        return new ViewHolder(view);
    }

    private void selectPayment(Payment payment) {

        // Tapping the payment that is already selected does nothing: there is no redraw and no
        // listener call.
        if (payment.isSelectedPayment()) {
            return;
        }

        // Every item that equals the tapped payment is marked selected and every other item is
        // cleared, so selection moves in one pass.
        for (Payment item : payments) {
            item.setSelectedPayment(item.equals(payment));
        }
        notifyDataSetChanged();

        // The check comes after the flags are set and the list is redrawn, so a context that is
        // not a listener still shows the new selection before the RuntimeException is thrown.
        if (!(context instanceof PaymentSelectedListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement PaymentSelectedListener");
        }

        PaymentSelectedListener listener = (PaymentSelectedListener) context;
        listener.selectPayment(payment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The holder keeps the bound Payment so the row knows which item it shows.
        viewHolder.payment = payments.get(position);

        Payment payment = viewHolder.payment;
        viewHolder.mobile.setText(payment.getName());

        picassoProvider.get().load(viewHolder.payment.getImage()).into(viewHolder.image);

        // Background, text colour and divider colour all switch on the same selected flag, so
        // after notifyDataSetChanged they change together.
        viewHolder.mobile.setBackgroundResource(viewHolder.payment.isSelectedPayment() ?
                R.drawable.transaction_method_selected : R.drawable.transaction_method_unselected);
        viewHolder.mobile.setTextColor(
                context.getResources().getColor(viewHolder.payment.isSelectedPayment() ? R.color.colorPrimary : R.color.grey)
        );
        viewHolder.verticalLine.setBackgroundColor(
                context.getResources().getColor(viewHolder.payment.isSelectedPayment() ? R.color.colorPrimary : R.color.divider_color)
        );

        // The tap reads the payment at the position captured when this row was bound.
        viewHolder.itemView.setOnClickListener(view -> selectPayment(payments.get(position)));

        // On API 16 and below the text gets a left padding of 152 dp, converted by dpToPixels; the
        // top, right and bottom padding are kept as they are.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            viewHolder.mobile.setPadding(dpToPixels(152), viewHolder.mobile.getPaddingTop(),
                    viewHolder.mobile.getPaddingRight(), viewHolder.mobile.getPaddingBottom());
        }
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }
}
