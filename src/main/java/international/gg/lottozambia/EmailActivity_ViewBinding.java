/*
 * Binds EmailActivity's form fields and error views as required views, and connects the save
 * button to onViewClicked through a DebouncingOnClickListener, which suppresses clicks that follow
 * one another too quickly. Setup happens after the superclass binding. unbind nulls the fields,
 * removes the click listener from the saved button reference and then clears the superclass
 * binding. A second unbind throws IllegalStateException.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.world.R;

/**
 * contains views to bind to variable with butterknife
 */

public class EmailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EmailActivity target;

    /**
     * The save button is kept so unbind can remove its click listener.
     */
    private View saveView;

    public EmailActivity_ViewBinding(final EmailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", EditText.class);
        target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", EditText.class);
        target.emailError = Utils.findRequiredViewAsType(source, R.id.emailError, "field 'emailError'", TextView.class);
        target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
        target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);

        View view;
        {
            // The text passed here names the handler method in the exception thrown when the
            // button id is missing.
            view = Utils.findRequiredView(source, R.id.saveB, "method 'onViewClicked'");
            saveView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        }
    }

    @Override
    public void unbind() {
        EmailActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.swipe = null;
        target.emailET = null;
        target.passwordET = null;
        target.emailError = null;
        target.passwordError = null;
        target.formError = null;
        // Removing the listener stops clicks from reaching the activity after its bindings are
        // cleared.
        saveView.setOnClickListener(null);
        saveView = null;


        super.unbind();
    }
}
