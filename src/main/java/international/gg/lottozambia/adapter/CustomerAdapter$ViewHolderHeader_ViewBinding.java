/*
 * Binds the header holder's add-customer button to the view with that id when constructed, and
 * clears the reference on unbind so the holder no longer points at the view.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class CustomerAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private CustomerAdapter.ViewHolderHeader target;

  public CustomerAdapter$ViewHolderHeader_ViewBinding(CustomerAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.addCustomerB = Utils.findRequiredViewAsType(source, R.id.addCustomerB, "field 'addCustomerB'", Button.class);
  }

  @Override
  public void unbind() {
    CustomerAdapter.ViewHolderHeader target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCustomerB = null;
  }
}
