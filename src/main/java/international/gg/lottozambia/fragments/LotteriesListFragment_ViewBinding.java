/*
 * Binds LotteriesListFragment's swipe, cover and recyclerView fields to views found by id in its
 * inflated layout. Binding fails if a view is missing or has the wrong type. unbind sets the three
 * fields to null and throws IllegalStateException when called a second time.
 */
package international.gg.lottozambia.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class LotteriesListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private LotteriesListFragment target;

  public LotteriesListFragment_ViewBinding(LotteriesListFragment target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteriesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.cover = null;
    target.recyclerView = null;
  }
}
