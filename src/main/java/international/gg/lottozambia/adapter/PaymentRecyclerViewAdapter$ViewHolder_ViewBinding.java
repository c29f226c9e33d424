/*
 * Finds the three views a payment row's holder needs in its inflated item view, and clears them
 * again on unbind. The constructor fills the holder's mobile, image and verticalLine fields.
 * unbind drops its own target reference before nulling those fields.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class PaymentRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentRecyclerViewAdapter.ViewHolder target;

  public PaymentRecyclerViewAdapter$ViewHolder_ViewBinding(
      final PaymentRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws at bind time,
    // with the quoted field name in the message.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.verticalLine = Utils.findRequiredView(source, R.id.verticalLine, "field 'verticalLine'");
  }

  @Override
  public void unbind() {
    PaymentRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.image = null;
    target.verticalLine = null;
  }
}
