/*
 * Gson fills one prize tier row, and the row can be parceled to pass between screens. The
 * constructor reads the five fields back in the order writeToParcel writes them: id, winCount,
 * tier, prizePerUser, then total.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a draw's prize breakdown: the tier, how many lines won it and the prize each got.
 */
public class PrizeBreakdown implements Parcelable {

  @SerializedName("id") @Expose private Integer id;
  @SerializedName("lines_won_count") @Expose private Integer winCount;
  @SerializedName("lottery_rule_tier") @Expose private Tier lotteryRuleTier;
  /**
   * Prize amounts stay the strings the server sent and are not parsed here. total has no getter
   * but still travels through the parcel.
   */
  @SerializedName("per_user") @Expose private String prizePerUser;
  @SerializedName("total") @Expose private String total;

  public static final Creator<PrizeBreakdown> CREATOR = new Creator<PrizeBreakdown>() {
    @Override
    public PrizeBreakdown createFromParcel(Parcel in) {
      return new PrizeBreakdown(in);
    }

    @Override
    public PrizeBreakdown[] newArray(int size) {
      return new PrizeBreakdown[size];
    }
  };

  public PrizeBreakdown() {
  }

  protected PrizeBreakdown(Parcel in) {
    id = (Integer) in.readValue(Integer.class.getClassLoader());
    winCount = (Integer) in.readValue(Integer.class.getClassLoader());
    // The tier goes through readValue as a generic value, and Tier's class loader is passed so the
    // object read back can be created.
    lotteryRuleTier = (Tier) in.readValue(Tier.class.getClassLoader());
    prizePerUser = in.readString();
    total = in.readString();
  }

  /** Rounds the tier's odds, as Tier.setup does. */
  public void setup() {
    // Requires lotteryRuleTier to be set: if the JSON had no lottery_rule_tier key the field is
    // null and this call throws a NullPointerException.
    lotteryRuleTier.setup();
  }

  public Tier getLotteryRuleTier() {
    return lotteryRuleTier;
  }

  public Integer getWinCount() {
    return winCount;
  }

  public String getPrizePerUser() {
    return prizePerUser;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(winCount);
    dest.writeValue(lotteryRuleTier);
    dest.writeString(prizePerUser);
    dest.writeString(total);
  }
}
