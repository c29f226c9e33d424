/*
 * Looks up a FAQ row's question and answer text views and its toggle button in the inflated item
 * view when the holder is built; unbind nulls all three and the holder reference and throws if
 * called a second time.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class FaqRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaqRecyclerViewAdapter.ViewHolder target;

  public FaqRecyclerViewAdapter$ViewHolder_ViewBinding(FaqRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    // The toggle must be a ToggleButton, since the adapter calls setChecked on it.
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    FaqRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
    target.toggle = null;
  }
}
