/*
 * Looks up the six views of one transaction row by id and stores them in a
 * TransactionAdapter.ViewHolderItem, then clears them again on unbind. No listeners are attached
 * here, so unbind only nulls fields. A second unbind throws because target is already null.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class TransactionAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    private TransactionAdapter.ViewHolderItem target;

    public TransactionAdapter$ViewHolderItem_ViewBinding(TransactionAdapter.ViewHolderItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, so binding
        // stops at the first mismatch.
        target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
        target.transactionDateTV = Utils.findRequiredViewAsType(source, R.id.transactionDateTV, "field 'transactionDateTV'", TextView.class);
        target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
        target.methodTV = Utils.findRequiredViewAsType(source, R.id.methodTV, "field 'methodTV'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", Button.class);
    }

    @Override
    public void unbind() {
        TransactionAdapter.ViewHolderItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.idTV = null;
        target.transactionDateTV = null;
        target.amountTV = null;
        target.statusTV = null;
        target.methodTV = null;
        target.details = null;
    }
}
