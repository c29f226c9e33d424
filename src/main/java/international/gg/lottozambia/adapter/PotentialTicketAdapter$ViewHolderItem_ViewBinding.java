/*
 * Finds a potential-ticket row's inner number list and remove button in its inflated view, and
 * clears both fields on unbind.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class PotentialTicketAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private PotentialTicketAdapter.ViewHolderItem target;

  public PotentialTicketAdapter$ViewHolderItem_ViewBinding(
      final PotentialTicketAdapter.ViewHolderItem target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong type throws, naming the
    // field.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PotentialTicketAdapter.ViewHolderItem target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.imageButton = null;
  }
}
