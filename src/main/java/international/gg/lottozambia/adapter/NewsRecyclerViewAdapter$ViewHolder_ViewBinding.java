/*
 * Links a NewsRecyclerViewAdapter.ViewHolder to the title, text and image views of one row. The
 * constructor looks each view up by id in source and stores it in the holder. unbind clears them
 * and the target, and can run once.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class NewsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsRecyclerViewAdapter.ViewHolder target;

  public NewsRecyclerViewAdapter$ViewHolder_ViewBinding(NewsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the id is missing or the view is of another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.title = null;
    target.text = null;
    target.image = null;
  }
}
