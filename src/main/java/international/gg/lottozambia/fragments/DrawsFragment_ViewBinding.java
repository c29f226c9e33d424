/*
 * Binds DrawsFragment's swipe layout, list and cover to views in the inflated layout and sets them
 * back to null on unbind. Swipe and list are checked for type, while the cover only has to exist,
 * as a plain View.
 */
package international.gg.lottozambia.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class DrawsFragment_ViewBinding implements Unbinder {
	private DrawsFragment target;

	public DrawsFragment_ViewBinding(DrawsFragment target, View source) {
		this.target = target;

		target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
		target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
	}

	@Override
	public void unbind() {
		DrawsFragment target = this.target;
		// Unbinding twice throws, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.swipe = null;
		target.recyclerView = null;
		target.cover = null;
	}
}
