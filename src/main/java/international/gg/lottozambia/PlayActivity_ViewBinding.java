/*
 * Holds the view binding for PlayActivity: it looks up each bound view by id, stores it in the
 * activity's field, and wires the four buttons to onViewClicked. ButterKnife.bind in onCreate
 * creates it, and the Unbinder released in onDestroy calls unbind. unbind nulls every field and
 * removes the click listeners, and throws if called a second time.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.world.R;

public class PlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PlayActivity target;

  /**
   * The button views are kept so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View clearBView;

  private View randomBView;

  private View addBView;

  private View payBView;

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    // The base class binds the views declared on BaseActivity first.
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or has the wrong type; the quoted text names the
    // field in the error message.
    target.jackpot = Utils.findRequiredViewAsType(source, R.id.jackpot, "field 'jackpot'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.clearB, "field 'clearB' and method 'onViewClicked'");
    target.clearB = Utils.castView(view, R.id.clearB, "field 'clearB'", Button.class);
    clearBView = view;
    // Each button gets its own debouncing listener, so a rapid repeat click is dropped before it
    // reaches onViewClicked. The clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.randomB, "field 'randomB' and method 'onViewClicked'");
    target.randomB = Utils.castView(view, R.id.randomB, "field 'randomB'", Button.class);
    randomBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.potentialTicketsRV = Utils.findRequiredViewAsType(source, R.id.potentialTicketsRV, "field 'potentialTicketsRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addB, "field 'addB' and method 'onViewClicked'");
    target.addB = Utils.castView(view, R.id.addB, "field 'addB'", Button.class);
    addBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.payB, "field 'payB' and method 'onViewClicked'");
    target.payB = Utils.castView(view, R.id.payB, "field 'payB'", Button.class);
    payBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.selectInfo = Utils.findRequiredViewAsType(source, R.id.selectInfo, "field 'selectInfo'", TextView.class);
    target.dateInfo = Utils.findRequiredViewAsType(source, R.id.dateInfo, "field 'dateInfo'", TextView.class);
    target.timeLeftInfo = Utils.findRequiredViewAsType(source, R.id.timeLeftInfo, "field 'timeLeftInfo'", TextView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // cover is a plain View, so no cast is needed.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.tooLateTV = Utils.findRequiredViewAsType(source, R.id.tooLateTV, "field 'tooLateTV'", TextView.class);
    target.customerTV = Utils.findRequiredViewAsType(source, R.id.customerTV, "field 'customerTV'", TextView.class);
    target.resellerShouldChargeTV = Utils.findRequiredViewAsType(source, R.id.resellerShouldChargeTV, "field 'resellerShouldChargeTV'", TextView.class);
    target.resellerTicketsCostTV = Utils.findRequiredViewAsType(source, R.id.resellerTicketsCostTV, "field 'resellerTicketsCostTV'", TextView.class);
    target.resellerYourRevenueTV = Utils.findRequiredViewAsType(source, R.id.resellerYourRevenueTV, "field 'resellerYourRevenueTV'", TextView.class);
    target.resellerShouldChargeLabelTV = Utils.findRequiredViewAsType(source, R.id.resellerShouldChargeLabelTV, "field 'resellerShouldChargeLabelTV'", TextView.class);
    target.resellerTicketsCostLabelTV = Utils.findRequiredViewAsType(source, R.id.resellerTicketsCostLabelTV, "field 'resellerTicketsCostLabelTV'", TextView.class);
    target.resellerYourRevenueLabelTV = Utils.findRequiredViewAsType(source, R.id.resellerYourRevenueLabelTV, "field 'resellerYourRevenueLabelTV'", TextView.class);
    target.selectBonusInfo = Utils.findRequiredViewAsType(source, R.id.selectBonusInfo, "field 'selectBonusInfo'", TextView.class);
    // The textView3 id is bound to the bonusNumbersLabel field.
    target.bonusNumbersLabel = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'bonusNumbersLabel'", TextView.class);
    target.bonusList = Utils.findRequiredViewAsType(source, R.id.bonusList, "field 'bonusList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears it first, so a second unbind call hits the exception.
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jackpot = null;
    target.scrollView = null;
    target.clearB = null;
    target.randomB = null;
    target.list = null;
    target.potentialTicketsRV = null;
    target.addB = null;
    target.payB = null;
    target.selectInfo = null;
    target.dateInfo = null;
    target.timeLeftInfo = null;
    target.formError = null;
    target.swipe = null;
    target.cover = null;
    target.tooLateTV = null;
    target.customerTV = null;
    target.resellerShouldChargeTV = null;
    target.resellerTicketsCostTV = null;
    target.resellerYourRevenueTV = null;
    target.resellerShouldChargeLabelTV = null;
    target.resellerTicketsCostLabelTV = null;
    target.resellerYourRevenueLabelTV = null;
    target.selectBonusInfo = null;
    target.bonusNumbersLabel = null;
    target.bonusList = null;

    // Removing the listeners stops the buttons from keeping a reference to the destroyed activity
    // through the anonymous listener classes.
    clearBView.setOnClickListener(null);
    clearBView = null;
    randomBView.setOnClickListener(null);
    randomBView = null;
    addBView.setOnClickListener(null);
    addBView = null;
    payBView.setOnClickListener(null);
    payBView = null;

    // The base class bindings are cleared after this class's own.
    super.unbind();
  }
}
