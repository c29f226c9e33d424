/*
 * Binds DrawActivity's view fields to views found by id in the source view, after the superclass
 * has bound its own fields, and nulls them again in unbind. Each lookup is required: a missing id
 * throws, and the message names the field involved. unbind may run only once, because a second
 * call throws IllegalStateException.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import international.gg.world.R;

/**
 * binds views with variables
 */

public class DrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while the bindings are in place; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private DrawActivity target;

    public DrawActivity_ViewBinding(DrawActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType also checks the found view against the given class, so a view of
        // the wrong type fails here rather than later in the activity.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.horizontalList = Utils.findRequiredViewAsType(source, R.id.horizontalList, "field 'horizontalList'", RecyclerView.class);
        target.jackpot = Utils.findRequiredViewAsType(source, R.id.jackpot, "field 'jackpot'", TextView.class);
        target.winners = Utils.findRequiredViewAsType(source, R.id.winners, "field 'winners'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // These three fields are typed View, so no type check is needed.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.prizeBreakdownDivider = Utils.findRequiredView(source, R.id.prize_breakdown_divider, "field 'prizeBreakdownDivider'");
        target.prizeBreakdownTitle = Utils.findRequiredView(source, R.id.prize_breakdown_title, "field 'prizeBreakdownTitle'");
    }

    @Override
    public void unbind() {
        DrawActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields, so any later unbind call reaches the check
        // above and throws.
        this.target = null;
        target.date = null;
        target.horizontalList = null;
        target.jackpot = null;
        target.winners = null;
        target.recyclerView = null;
        target.toolbar = null;
        target.swipe = null;
        target.scrollView = null;
        target.cover = null;
        target.prizeBreakdownDivider = null;
        target.prizeBreakdownTitle = null;


        // The superclass clears its own bindings only after this class's fields are cleared.
        super.unbind();
    }
}
