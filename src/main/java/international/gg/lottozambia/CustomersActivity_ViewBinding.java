/*
 * Connects CustomersActivity's list, cover and swipe fields to layout views after the parent
 * binding runs. unbind clears them before releasing the parent's fields, and a second unbind call
 * throws because the activity reference is cleared first.
 */
package international.gg.lottozambia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

public class CustomersActivity_ViewBinding extends BaseActivity_ViewBinding 
{
  private CustomersActivity activity;

  public CustomersActivity_ViewBinding(CustomersActivity target, View source)
  {
    super(target, source);

    this.activity = target;

    // Each lookup fails with the quoted field name if the layout lacks the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override 
  public void unbind() 
  {
    CustomersActivity target = this.activity;

    if (target == null) 
      throw new IllegalStateException("Bindings already cleared.");

    this.activity = null;

    target.recyclerView = null;
    target.cover = null;
    target.swipe = null;

    super.unbind();
  }
}
