/*
 * Binds FaqActivity's swipe layout, list and cover as required views after the superclass binding,
 * and nulls them in unbind before clearing the superclass binding. A missing id throws during
 * binding, and a second unbind throws IllegalStateException.
 */
package international.gg.lottozambia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

/**
 * contains views to be bound to variable with butterknife
 */

public class FaqActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FaqActivity target;

    public FaqActivity_ViewBinding(FaqActivity target, View source) {
        super(target, source);

        this.target = target;

        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    }

    @Override
    public void unbind() {
        FaqActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first makes any repeated unbind hit the check above.
        this.target = null;
        target.swipe = null;
        target.recyclerView = null;
        target.cover = null;


        super.unbind();
    }
}
