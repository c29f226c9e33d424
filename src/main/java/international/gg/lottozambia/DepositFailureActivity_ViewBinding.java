/*
 * Takes the activity and its root view and lets the base binding run first. It then fills four
 * required view fields and keeps the tryAgainB view so unbind can detach its listener. unbind
 * nulls the fields, removes the listener and calls the base unbind; calling it twice throws.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import international.gg.world.R;

/**
 * Binds the failure screen's views and routes taps on tryAgainB to onTryAgainBClicked.
 */
public class DepositFailureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepositFailureActivity target;

  /**
   * tryAgainB has no field in the activity, so only this reference lets unbind remove its
   * listener.
   */
  private View tryAgainBView;

  public DepositFailureActivity_ViewBinding(final DepositFailureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.imgLogowanie = Utils.findRequiredViewAsType(source, R.id.imgLogowanie, "field 'imgLogowanie'", ImageView.class);
    target.imgPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.imgPrivacyPolicy, "field 'imgPrivacyPolicy'", ImageView.class);
    target.imgTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.imgTermsAndConditions, "field 'imgTermsAndConditions'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tryAgainB, "method 'onTryAgainBClicked'");
    tryAgainBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgainBClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepositFailureActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.imgLogowanie = null;
    target.imgPrivacyPolicy = null;
    target.imgTermsAndConditions = null;

    tryAgainBView.setOnClickListener(null);
    tryAgainBView = null;

    super.unbind();
  }
}
