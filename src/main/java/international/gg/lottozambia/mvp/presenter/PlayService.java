package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.mvp.view.PlayResultListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buys tickets: one line per pick, for the lottery's next draw.
 */
public class PlayService extends BasePresenter<PlayResultListener> {

  @Inject
  public PlayService(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /**
   * Each pick holds the main numbers followed by the bonus numbers; it is sent as one line, its
   * groups split at mainCount. The customer is set only when a reseller sells to one.
   */
  public void play(List<ArrayList<Integer>> picks, Customer customer, String lotterySlug,
      Integer mainCount) throws JSONException {
    JSONArray lines = new JSONArray();
    for (ArrayList<Integer> pick : picks) {
      JSONArray line = new JSONArray();
      line.put(new JSONArray(pick.subList(0, Math.min(mainCount, pick.size()))));
      if (pick.size() > mainCount) {
        line.put(new JSONArray(pick.subList(mainCount, pick.size())));
      }
      lines.put(line);
    }
    JSONObject body = new JSONObject();
    body.put("slug", lotterySlug);
    body.put("lines", lines);
    if (customer != null) {
      body.put("customer_id", customer.getId());
    }
    call(api.play(JsonParser.parseString(body.toString()).getAsJsonObject()),
        PlayResultListener::onPlaySucceeded, PlayResultListener::onPlayFailed);
  }
}
