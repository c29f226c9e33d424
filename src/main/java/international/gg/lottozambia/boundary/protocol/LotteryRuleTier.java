/*
 * Describes one prize tier of a lottery rule as received in JSON: the match values, prize type,
 * fund percentage, odds, prize and jackpot flag. It also passes through Parcels like the other
 * protocol objects. Its numeric fields are primitive ints, so writeValue boxes them and the
 * constructor casts them back to Integer and unboxes them. getMatchesAsString joins the match
 * values into one display string.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LotteryRuleTier implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("lottery_id")
    private int lotteryId;

    @Expose
    @SerializedName("lottery_rule_id")
    private int lotteryRuleId;

    /**
     * Starts empty so the Parcel constructor's readList has a list to append into, and so
     * getMatchesAsString yields an empty result when no matches were received.
     */
    @Expose
    @SerializedName("matches")
    private List<Integer> matches = new ArrayList<>();

    @Expose
    @SerializedName("prize_type")
    private int prizeType;

    @Expose
    @SerializedName("prize_fund_percent")
    private String prizeFundPercent;

    @Expose
    @SerializedName("odds")
    private String odds;

    @Expose
    @SerializedName("prize")
    private String prize;

    /**
     * Kept as the raw integer from the JSON; getIsJackpot hands it back without turning it into a
     * boolean.
     */
    @Expose
    @SerializedName("is_jackpot")
    private int isJackpot;

    /**
     * Reads back in the order writeToParcel writes. Each int arrives as an Integer, and the cast
     * unboxes it into the primitive field. This works because writeToParcel always writes boxed
     * primitives, never null, for these fields.
     */
    protected LotteryRuleTier(Parcel in) {
        id = (Integer) in.readValue(int.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        lotteryId = (Integer) in.readValue(int.class.getClassLoader());
        lotteryRuleId = (Integer) in.readValue(int.class.getClassLoader());
        in.readList(matches, Integer.class.getClassLoader());
        prizeType = (Integer) in.readValue(int.class.getClassLoader());
        prizeFundPercent = (String) in.readValue(String.class.getClassLoader());
        odds = (String) in.readValue(String.class.getClassLoader());
        prize = (String) in.readValue(String.class.getClassLoader());
        isJackpot = (Integer) in.readValue(int.class.getClassLoader());
    }

    public LotteryRuleTier() {
    }

    public static final Creator<LotteryRuleTier> CREATOR = new Creator<LotteryRuleTier>() {
        @Override
        public LotteryRuleTier createFromParcel(Parcel in) {
            return new LotteryRuleTier(in);
        }

        @Override
        public LotteryRuleTier[] newArray(int size) {
            return new LotteryRuleTier[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getIsJackpot() {
        return isJackpot;
    }

    public int getLotteryId() {
        return lotteryId;
    }

    public int getLotteryRuleId() {
        return lotteryRuleId;
    }

    public List<Integer> getMatches() {
        return matches;
    }

    /**
     * Puts " + " between the values but not after the last one, since the separator is added only
     * while i + 1 < size. For matches [5, 1] the result is "5 + 1"; for [3] it is "3"; for an
     * empty list nothing is appended.
     */
    public String getMatchesAsString() {
        StringBuilder matchesString = new StringBuilder();
        for (int i = 0; i < getMatches().size(); i++) {
            matchesString.append(getMatches().get(i));
            if (i + 1 < getMatches().size()) matchesString.append(" + ");
        }
        return matchesString.toString();
    }

    public String getOdds() {
        return odds;
    }

    public String getPrize() {
        return prize;
    }

    public String getPrizeFundPercent() {
        return prizeFundPercent;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getSlug() {
        return slug;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsJackpot(int isJackpot) {
        this.isJackpot = isJackpot;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryRuleId(int lotteryRuleId) {
        this.lotteryRuleId = lotteryRuleId;
    }

    public void setMatches(List<Integer> matches) {
        this.matches = matches;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setPrizeFundPercent(String prizeFundPercent) {
        this.prizeFundPercent = prizeFundPercent;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's read order. The int fields are autoboxed to Integer, and matches
     * goes through writeList, which tags each element with its type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(slug);
        dest.writeValue(lotteryId);
        dest.writeValue(lotteryRuleId);
        dest.writeList(matches);
        dest.writeValue(prizeType);
        dest.writeValue(prizeFundPercent);
        dest.writeValue(odds);
        dest.writeValue(prize);
        dest.writeValue(isJackpot);
    }
}
