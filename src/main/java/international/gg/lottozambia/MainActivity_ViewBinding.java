/*
 * Binds MainActivity's pager and four tab bars to required views looked up by id in the source
 * view, after the base binding has run. MainActivity wires click listeners to the tab bars in
 * onCreate, so these fields must be set before that point. The unbind method throws on a second
 * call, nulls the five fields and then clears the base bindings.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import international.gg.world.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.goHistory = Utils.findRequiredViewAsType(source, R.id.goHistory, "field 'goHistory'", LinearLayout.class);
    target.goHome = Utils.findRequiredViewAsType(source, R.id.goHome, "field 'goHome'", LinearLayout.class);
    target.goRules = Utils.findRequiredViewAsType(source, R.id.goRules, "field 'goRules'", LinearLayout.class);
    target.goNews = Utils.findRequiredViewAsType(source, R.id.goNews, "field 'goNews'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared first, so a repeated call hits the exception above.
    this.target = null;

    target.pager = null;
    target.goHistory = null;
    target.goHome = null;
    target.goRules = null;
    target.goNews = null;

    super.unbind();
  }
}
