/*
 * Binds OfflineActivity's check TextView after the base binding has set up inherited views. On
 * unbind it clears that field and then the base ones; a second unbind throws IllegalStateException
 * because target is already null.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import international.gg.world.R;

public class OfflineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfflineActivity target;

  public OfflineActivity_ViewBinding(OfflineActivity target, View source) {
    super(target, source);
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.check = null;

    super.unbind();
  }
}
