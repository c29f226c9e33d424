/*
 * Connects HomeFragment's view fields to the views of its inflated layout and later releases them.
 * The constructor looks up each field by id in source. unbind, reached through the Unbinder that
 * HomeFragment keeps, sets every one of those fields back to null.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind, which uses it to detect a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, and the
   * message carries the quoted field name. A layout that drops one of these ids therefore fails
   * when binding, not at first use.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.newJackpot = Utils.findRequiredViewAsType(source, R.id.newJackpot, "field 'newJackpot'", TextView.class);
    target.latestResult = Utils.findRequiredViewAsType(source, R.id.date, "field 'latestResult'", TextView.class);
    target.mainLotteryLL = Utils.findRequiredViewAsType(source, R.id.mainLotteryLL, "field 'mainLotteryLL'", LinearLayout.class);
    target.lastNumbersRV = Utils.findRequiredViewAsType(source, R.id.horizontalList, "field 'lastNumbersRV'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.hoursTV = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hoursTV'", TextView.class);
    target.daysTV = Utils.findRequiredViewAsType(source, R.id.days, "field 'daysTV'", TextView.class);
    target.daysDTV = Utils.findRequiredViewAsType(source, R.id.daysD, "field 'daysDTV'", TextView.class);
    target.minutesTV = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutesTV'", TextView.class);
    target.secondsTV = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'secondsTV'", TextView.class);
    target.secondsDTV = Utils.findRequiredViewAsType(source, R.id.secondsD, "field 'secondsDTV'", TextView.class);
    target.prizeBreakdownRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'prizeBreakdownRV'", RecyclerView.class);
    target.resultAndPrizeBreakdownLL = Utils.findRequiredViewAsType(source, R.id.resultAndPrizeBreakdownLL, "field 'resultAndPrizeBreakdownLL'", LinearLayout.class);
    target.latestJackpot = Utils.findRequiredViewAsType(source, R.id.jackpot, "field 'latestJackpot'", TextView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.winners, "field 'winners'", TextView.class);
    // The divider and title are bound as plain View because HomeFragment only changes their
    // visibility.
    target.prizeBreakdownDivider = Utils.findRequiredView(source, R.id.prize_breakdown_divider, "field 'prizeBreakdownDivider'");
    target.prizeBreakdownTitle = Utils.findRequiredView(source, R.id.prize_breakdown_title, "field 'prizeBreakdownTitle'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newJackpot = null;
    target.latestResult = null;
    target.mainLotteryLL = null;
    target.lastNumbersRV = null;
    target.swipe = null;
    target.hoursTV = null;
    target.daysTV = null;
    target.daysDTV = null;
    target.minutesTV = null;
    target.secondsTV = null;
    target.secondsDTV = null;
    target.prizeBreakdownRV = null;
    target.resultAndPrizeBreakdownLL = null;
    target.latestJackpot = null;
    target.winners = null;
    target.prizeBreakdownDivider = null;
    target.prizeBreakdownTitle = null;
  }
}
