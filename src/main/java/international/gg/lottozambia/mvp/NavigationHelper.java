package international.gg.lottozambia.mvp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the last lotteries the server sent, for screens that open the play screen without having
 * loaded them. The list is kept in the preferences, so it outlives the process.
 */
@Singleton
public class NavigationHelper {

  private final SharedPreferences preferences;
  private final Gson gson;
  private ArrayList<LotteryResponse> lotteries;

  @Inject
  public NavigationHelper(Context context, Gson gson) {
    this.preferences = context.getSharedPreferences("lotteries", Context.MODE_PRIVATE);
    this.gson = gson;
  }

  public void setLotteries(ArrayList<LotteryResponse> lotteries) {
    this.lotteries = lotteries;
    preferences.edit().putString("lotteries", gson.toJson(lotteries)).apply();
  }

  /** The last list set, or an empty list when none has ever been loaded. */
  public ArrayList<LotteryResponse> getLotteries() {
    if (lotteries == null) {
      lotteries = gson.fromJson(preferences.getString("lotteries", "[]"),
          new TypeToken<ArrayList<LotteryResponse>>() {}.getType());
    }
    return lotteries;
  }
}
