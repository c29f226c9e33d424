/*
 * Binds the single nested RecyclerView of a ticket-detail row to the view with id list; unbind
 * clears it and the holder reference, and a second unbind throws IllegalStateException.
 */
package international.gg.lottozambia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class GratefulActivityAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private GratefulActivityAdapter.ViewHolderItem target;

  public GratefulActivityAdapter$ViewHolderItem_ViewBinding(
      GratefulActivityAdapter.ViewHolderItem target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GratefulActivityAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
