/*
 * Looks up the four text views of a customer row in the inflated item view and stores them on the
 * item holder; unbind nulls them and the holder reference, and may run only once.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class CustomerAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private CustomerAdapter.ViewHolderItem target;

  public CustomerAdapter$ViewHolderItem_ViewBinding(CustomerAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the source view as a TextView; otherwise ButterKnife
    // throws while the holder is being constructed.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.lastNameTV = Utils.findRequiredViewAsType(source, R.id.lastNameTV, "field 'lastNameTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'phoneTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.lastNameTV = null;
    target.phoneTV = null;
    target.emailTV = null;
  }
}
