package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import java.util.ArrayList;

/**
 * Receives the lotteries the server offers.
 */
public interface LotteriesView extends ErrorManagerView {

  void onLotteriesLoaded(ArrayList<LotteryResponse> lotteries);
}
