/*
 * Chooses the RecyclerView adapter that shows a list of lotteries from a page number, and gives
 * each adapter the same lotteries, click listener and activity.
 */
package international.gg.lottozambia.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.adapter.LotteriesForDrawsRecyclerViewAdapter;
import international.gg.lottozambia.adapter.LotteriesForPlayRecyclerViewAdapter;
import international.gg.lottozambia.adapter.LotteriesForRulesRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Picks the list adapter for a page of lotteries: 1 results, 2 rules, 5 play.
 */
public class LotteriesAdapterFactory {

  @Inject
  public LotteriesAdapterFactory() {
  }

  public RecyclerView.Adapter create(int page, FragmentActivity activity,
      LotteriesListFragment.OnLotteryClickListener listener, List<LotteryResponse> lotteries) {
    switch (page) {
      case 1:
        return new LotteriesForDrawsRecyclerViewAdapter(lotteries, listener, activity);
      case 2:
        return new LotteriesForRulesRecyclerViewAdapter(lotteries, listener, activity);
      // Every page other than 1 and 2 gets the play adapter, so page 5 does, and so do 0, 3 and 4.
      default:
        return new LotteriesForPlayRecyclerViewAdapter(lotteries, listener, activity);
    }
  }
}
