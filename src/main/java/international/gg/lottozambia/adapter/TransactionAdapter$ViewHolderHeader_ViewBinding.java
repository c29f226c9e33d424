/*
 * Wires the header row's views into a TransactionAdapter.ViewHolderHeader and can later undo that
 * wiring. The constructor looks up ten views by id in the inflated header and stores each one in
 * the matching holder field. Nine of them also get a click listener that forwards to the holder's
 * onViewClicked; filterBar is only stored. A separate reference to each clickable view is kept so
 * unbind can detach the listeners after it has nulled the holder's fields. unbind may run only
 * once, because the target field doubles as the marker that the binding is still live.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.world.R;

public class TransactionAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
     */
    private TransactionAdapter.ViewHolderHeader target;

    /**
     * Each of these nine fields keeps the raw clickable view found in the constructor, because
     * unbind must remove its listener even after the holder's typed fields are cleared.
     */
    private View filterDepositView;
    private View filterWithdrawalsView;
    private View filterAllView;
    private View filterConfirmedView;
    private View filterPendingView;
    private View filterFailureView;
    private View filterDeclinedView;
    private View filterCanceledView;
    private View makeDepositOrWithdrawView;

    public TransactionAdapter$ViewHolderHeader_ViewBinding(final TransactionAdapter.ViewHolderHeader target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the layout lacks
        // this id, so a layout missing any of these views cannot be bound at all. castView then
        // checks that the found view is a Button.
        view = Utils.findRequiredView(source, R.id.filterDeposit, "field 'filterDeposit' and method 'onViewClicked'");
        target.filterDeposit = Utils.castView(view, R.id.filterDeposit, "field 'filterDeposit'", Button.class);
        filterDepositView = view;
        // ButterKnife's debouncing listener drops a click that follows another one too closely and
        // passes the rest to onViewClicked, which branches on the clicked view's id. Every
        // listener below forwards to that same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.filterWithdrawals, "field 'filterWithdrawals' and method 'onViewClicked'");
        target.filterWithdrawals = Utils.castView(view, R.id.filterWithdrawals, "field 'filterWithdrawals'", Button.class);
        filterWithdrawalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.filterAll, "field 'filterAll' and method 'onViewClicked'");
        target.filterAll = Utils.castView(view, R.id.filterAll, "field 'filterAll'", TextView.class);
        filterAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.filterConfirmed, "field 'filterConfirmed' and method 'onViewClicked'");
        target.filterConfirmed = Utils.castView(view, R.id.filterConfirmed, "field 'filterConfirmed'", TextView.class);
        filterConfirmedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.filterPending, "field 'filterPending' and method 'onViewClicked'");
        target.filterPending = Utils.castView(view, R.id.filterPending, "field 'filterPending'", TextView.class);
        filterPendingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.filterFailure, "field 'filterFailure' and method 'onViewClicked'");
        target.filterFailure = Utils.castView(view, R.id.filterFailure, "field 'filterFailure'", TextView.class);
        filterFailureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.filterDeclined, "field 'filterDeclined' and method 'onViewClicked'");
        target.filterDeclined = Utils.castView(view, R.id.filterDeclined, "field 'filterDeclined'", TextView.class);
        filterDeclinedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.filterCanceled, "field 'filterCanceled' and method 'onViewClicked'");
        target.filterCanceled = Utils.castView(view, R.id.filterCanceled, "field 'filterCanceled'", TextView.class);
        filterCanceledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // filterBar gets no listener, so it has no saved view, and unbind only nulls the holder
        // field.
        target.filterBar = Utils.findRequiredViewAsType(source, R.id.filterBar, "field 'filterBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.makeDepositOrWithdraw, "field 'makeDepositOrWithdraw' and method 'onViewClicked'");
        target.makeDepositOrWithdraw = Utils.castView(view, R.id.makeDepositOrWithdraw, "field 'makeDepositOrWithdraw'", TextView.class);
        makeDepositOrWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the holder fields can still be
        // nulled. A second call finds null and throws.
        TransactionAdapter.ViewHolderHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.filterDeposit = null;
        target.filterWithdrawals = null;
        target.filterAll = null;
        target.filterConfirmed = null;
        target.filterPending = null;
        target.filterFailure = null;
        target.filterDeclined = null;
        target.filterCanceled = null;
        target.filterBar = null;
        target.makeDepositOrWithdraw = null;
        // Setting each listener to null drops the anonymous listener, which holds the holder, so
        // the view stops referencing it.
        filterDepositView.setOnClickListener(null);
        filterDepositView = null;
        filterWithdrawalsView.setOnClickListener(null);
        filterWithdrawalsView = null;
        filterAllView.setOnClickListener(null);
        filterAllView = null;
        filterConfirmedView.setOnClickListener(null);
        filterConfirmedView = null;
        filterPendingView.setOnClickListener(null);
        filterPendingView = null;
        filterFailureView.setOnClickListener(null);
        filterFailureView = null;
        filterDeclinedView.setOnClickListener(null);
        filterDeclinedView = null;
        filterCanceledView.setOnClickListener(null);
        filterCanceledView = null;
        makeDepositOrWithdrawView.setOnClickListener(null);
        makeDepositOrWithdrawView = null;
    }
}
