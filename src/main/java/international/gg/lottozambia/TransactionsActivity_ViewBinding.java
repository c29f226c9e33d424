package international.gg.lottozambia;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class TransactionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransactionsActivity target21;

  public TransactionsActivity_ViewBinding(TransactionsActivity target21, View source) {
    super(target21, source);

    this.target21 = target21;

    // Each view must exist in the inflated layout with the given type. A missing id or a wrong
    // type throws here, and the message names the field.
    target21.swipe = Utils.findRequiredViewAsType(source,
        R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target21.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.list, "field 'recyclerView'", RecyclerView.class);
    target21.cover = Utils.findRequiredView(source,
        R.id.cover, "field 'cover'");
    target21.infoTV = Utils.findRequiredViewAsType(source,
        R.id.infoTV, "field 'infoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionsActivity target21 = this.target21;
    // A second unbind throws instead of doing nothing.
    if (target21 == null) throw new IllegalStateException("Bindings already cleared.");

    // The target is cleared before its fields, so a repeat call fails at the check above.
    this.target21 = null;

    target21.swipe = null;
    target21.recyclerView = null;
    target21.cover = null;
    target21.infoTV = null;

    super.unbind();
  }
}
