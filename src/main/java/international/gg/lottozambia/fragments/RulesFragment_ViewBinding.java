package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

/**
 * Fills RulesFragment's five view fields with views found by id in the inflated layout. It throws
 * for any view that is missing or, for the four typed fields, of the wrong class, and unbind sets
 * all five back to null.
 */
public class RulesFragment_ViewBinding implements Unbinder {
  private RulesFragment target;

  public RulesFragment_ViewBinding(RulesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.frameTop = Utils.findRequiredViewAsType(source, R.id.frame_top, "field 'frameTop'", FrameLayout.class);
    target.frameBottom = Utils.findRequiredViewAsType(source, R.id.frame_bottom, "field 'frameBottom'", FrameLayout.class);
    // Looked up as a plain View, so no class check applies to cover.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
  }

  @Override
  public void unbind() {
    RulesFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
    target.frameTop = null;
    target.frameBottom = null;
    target.cover = null;
  }
}
