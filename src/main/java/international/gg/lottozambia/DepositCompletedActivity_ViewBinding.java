/*
 * Fills DepositCompletedActivity's four view fields from the layout and sends debounced taps on
 * playB to onPlayBClicked. unbind nulls those fields, removes the listener and then defers to the
 * base binding; a second call throws.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import international.gg.world.R;

public class DepositCompletedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepositCompletedActivity target;

  /**
   * playB has no field of its own, so this reference is the only way unbind can reach it.
   */
  private View playBView;

  public DepositCompletedActivity_ViewBinding(final DepositCompletedActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.imgLogowanie = Utils.findRequiredViewAsType(source, R.id.imgLogowanie, "field 'imgLogowanie'", ImageView.class);
    target.imgPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.imgPrivacyPolicy, "field 'imgPrivacyPolicy'", ImageView.class);
    target.imgTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.imgTermsAndConditions, "field 'imgTermsAndConditions'", ImageView.class);
    // Looked up only for its click; the text names the method in the error thrown if the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.playB, "method 'onPlayBClicked'");
    playBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayBClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepositCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.imgLogowanie = null;
    target.imgPrivacyPolicy = null;
    target.imgTermsAndConditions = null;

    playBView.setOnClickListener(null);
    playBView = null;

    super.unbind();
  }
}
