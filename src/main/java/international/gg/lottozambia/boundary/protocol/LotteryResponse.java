/*
 * Holds one lottery as delivered in JSON, mapped field by field through Gson's SerializedName
 * keys, and lets the same object move between Android components as a Parcelable. Draw dates
 * arrive as strings in several renderings and are kept exactly as given. The is_default and
 * win_details_hidden flags stay as Integers, and their getters turn them into booleans. The Parcel
 * constructor and writeToParcel are a pair that must handle the same fields in the same order, and
 * each nested list needs a matching read and write call. getDefault picks one entry out of a list,
 * and setup passes a follow-up call down to every prize breakdown entry.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LotteryResponse implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Starts at 1, so an object made with the no-argument constructor, or deserialized from JSON
     * without this key, carries rule id 1 rather than null.
     */
    @Expose
    @SerializedName("lottery_rule_id")
    private Integer lotteryRuleId = 1;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("jackpot")
    private String jackpot;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("last_draw_date")
    private String lastDrawDate;

    @Expose
    @SerializedName("last_draw_date_with_timezone")
    private String lastDrawDateWithTimezone;

    @Expose
    @SerializedName("next_draw_date")
    private String nextDrawDate;

    @Expose
    @SerializedName("next_draw_date_with_timezone")
    private String nextDrawDateWithTimezone;

    @Expose
    @SerializedName("next_draw_date_iso8601")
    private String nextDrawDateIso8601;

    /**
     * Each inner entry is a ParcelableArrayList, parcelled with the typed-list calls and its own
     * CREATOR rather than with writeList. The list starts empty so the Parcel constructor has
     * something to fill.
     */
    @Expose
    @SerializedName("last_numbers")
    private List<ParcelableArrayList> lastNumbers = new ArrayList<>();

    @Expose
    @SerializedName("last_prize_total")
    private String lastTotalPrize;

    @Expose
    @SerializedName("last_winners_total")
    private String lastTotalWinners;

    /**
     * Starts empty so the Parcel constructor can append into it with readList, and so setup can
     * iterate even when no breakdown was received.
     */
    @Expose
    @SerializedName("prize_breakdown")
    private List<PrizeBreakdown> prizeBreakdown = new ArrayList<>();

    @Expose
    @SerializedName("last_lines_won_count")
    private String linesWonCount;

    @Expose
    @SerializedName("max_payout")
    private Integer maxPayout;

    @Expose
    @SerializedName("logo")
    private String logo;

    /**
     * Kept in the 0/1 integer form used by the JSON. It starts at 1, so an instance that never
     * received this key reports itself as the default.
     */
    @Expose
    @SerializedName("is_default")
    private Integer isDefault = 1;

    /**
     * Starts at 0, so details count as shown unless the value 1 arrives.
     */
    @Expose
    @SerializedName("win_details_hidden")
    private Integer winDetailsHidden = 0;

    /**
     * Rebuilds the object from a Parcel filled by writeToParcel. Parcel values carry no field
     * names, so every read here must mirror the write order there; a swapped pair would put, for
     * example, the slug into the name. Field initializers run before this body, so lastNumbers and
     * prizeBreakdown are already empty lists that the list reads append into.
     */
    protected LotteryResponse(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        lotteryRuleId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        jackpot = (String) in.readValue(String.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        lastDrawDate = (String) in.readValue(String.class.getClassLoader());
        lastDrawDateWithTimezone = (String) in.readValue(String.class.getClassLoader());
        nextDrawDate = (String) in.readValue(String.class.getClassLoader());
        nextDrawDateWithTimezone = (String) in.readValue(String.class.getClassLoader());
        nextDrawDateIso8601 = (String) in.readValue(String.class.getClassLoader());
        // The typed-list read uses ParcelableArrayList.CREATOR directly, matching writeTypedList,
        // so no class name is stored for each element.
        in.readTypedList(lastNumbers, ParcelableArrayList.CREATOR);
        lastTotalPrize = (String) in.readValue(String.class.getClassLoader());
        lastTotalWinners = (String) in.readValue(String.class.getClassLoader());
        // writeList stores each element together with its class name, so the class loader passed
        // here must be able to load PrizeBreakdown.
        in.readList(prizeBreakdown, PrizeBreakdown.class.getClassLoader());
        linesWonCount = (String) in.readValue(String.class.getClassLoader());
        maxPayout = (Integer) in.readValue(Integer.class.getClassLoader());
        logo = (String) in.readValue(String.class.getClassLoader());
        isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
        winDetailsHidden = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public LotteryResponse() {
    }

    /**
     * Required by the Parcelable contract: Android looks up this field by name to recreate single
     * instances and arrays when unparcelling.
     */
    public static final Creator<LotteryResponse> CREATOR = new Creator<LotteryResponse>() {
        @Override
        public LotteryResponse createFromParcel(Parcel in) {
            return new LotteryResponse(in);
        }

        @Override
        public LotteryResponse[] newArray(int size) {
            return new LotteryResponse[size];
        }
    };

    /**
     * Scans in list order and returns the first entry whose isDefault() is true. If no entry is
     * marked, it falls back to index 0. For entries with is_default 0, 1, 1 the second entry is
     * returned; for 0, 0 the first. An empty list reaches get(0) and throws
     * IndexOutOfBoundsException, so callers must pass at least one element.
     */
    public static LotteryResponse getDefault(ArrayList<LotteryResponse> lotteryResponses) {
        for (LotteryResponse lotteryResponse : lotteryResponses) {
            if (lotteryResponse.isDefault()) return lotteryResponse;
        }
        return lotteryResponses.get(0);
    }

    public Integer getId() {
        return id;
    }

    public String getJackpot() {
        return jackpot;
    }

    public String getLastDrawDate() {
        return lastDrawDate;
    }

    public String getLastDrawDateWithTimezone() {
        return lastDrawDateWithTimezone;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes show up in this object and
     * in its next parcel.
     */
    public List<ParcelableArrayList> getLastNumbers() {
        return lastNumbers;
    }

    public String getLastTotalPrize() {
        return lastTotalPrize;
    }

    public String getLastTotalWinners() {
        return lastTotalWinners;
    }

    public String getLinesWonCount() {
        return linesWonCount;
    }

    public String getLogo() {
        return logo;
    }

    public Integer getLotteryRuleId() {
        return lotteryRuleId;
    }

    public Integer getMaxPayout() {
        return maxPayout;
    }

    public String getName() {
        return name;
    }

    public String getNextDrawDate() {
        return nextDrawDate;
    }

    public String getNextDrawDateIso8601() {
        return nextDrawDateIso8601;
    }

    public String getNextDrawDateWithTimezone() {
        return nextDrawDateWithTimezone;
    }

    public List<PrizeBreakdown> getPrizeBreakdown() {
        return prizeBreakdown;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Only the exact value 1 counts as hidden. Null, 0 or any other number, such as 2, yields
     * false.
     */
    public Boolean getWinDetailsHidden() {
        return winDetailsHidden != null && winDetailsHidden == 1;
    }

    /**
     * Follows the same rule as getWinDetailsHidden: true only for 1, so a null read from JSON or
     * from a Parcel means not default.
     */
    public Boolean isDefault() {
        return isDefault != null && isDefault == 1;
    }

    /**
     * Converts back to the 0/1 form. The argument is unboxed, so it must not be null.
     */
    public void setDefault(Boolean aDefault) {
        isDefault = aDefault ? 1 : 0;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    public void setLastDrawDate(String lastDrawDate) {
        this.lastDrawDate = lastDrawDate;
    }

    public void setLastDrawDateWithTimezone(String lastDrawDateWithTimezone) {
        this.lastDrawDateWithTimezone = lastDrawDateWithTimezone;
    }

    public void setLastNumbers(List<ParcelableArrayList> lastNumbers) {
        this.lastNumbers = lastNumbers;
    }

    public void setLastTotalPrize(String lastTotalPrize) {
        this.lastTotalPrize = lastTotalPrize;
    }

    public void setLastTotalWinners(String lastTotalWinners) {
        this.lastTotalWinners = lastTotalWinners;
    }

    public void setLinesWonCount(String linesWonCount) {
        this.linesWonCount = linesWonCount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLotteryRuleId(Integer lotteryRuleId) {
        this.lotteryRuleId = lotteryRuleId;
    }

    public void setMaxPayout(Integer maxPayout) {
        this.maxPayout = maxPayout;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextDrawDate(String nextDrawDate) {
        this.nextDrawDate = nextDrawDate;
    }

    public void setNextDrawDateIso8601(String nextDrawDateIso8601) {
        this.nextDrawDateIso8601 = nextDrawDateIso8601;
    }

    public void setNextDrawDateWithTimezone(String nextDrawDateWithTimezone) {
        this.nextDrawDateWithTimezone = nextDrawDateWithTimezone;
    }

    public void setPrizeBreakdown(List<PrizeBreakdown> prizeBreakdown) {
        this.prizeBreakdown = prizeBreakdown;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Calls setup on each current prize breakdown entry in order, then returns this so the call
     * can be chained inside an expression such as an add to a list.
     */
    public LotteryResponse setup() {
        for (PrizeBreakdown prizeBreakdown : getPrizeBreakdown()) prizeBreakdown.setup();
        return this;
    }

    @Override
    public String toString() {
        return "LotteryResponse{" +
                "id=" + id +
                ", lotteryRuleId=" + lotteryRuleId +
                ", name='" + name + '\'' +
                ", jackpot='" + jackpot + '\'' +
                ", slug='" + slug + '\'' +
                ", lastDrawDate='" + lastDrawDate + '\'' +
                ", lastDrawDateWithTimezone='" + lastDrawDateWithTimezone + '\'' +
                ", nextDrawDate='" + nextDrawDate + '\'' +
                ", nextDrawDateIso8601='" + nextDrawDateIso8601 + '\'' +
                ", lastNumbers=" + lastNumbers +
                ", lastTotalPrize='" + lastTotalPrize + '\'' +
                ", lastTotalWinners='" + lastTotalWinners + '\'' +
                ", prizeBreakdown='" + prizeBreakdown + '\'' +
                ", linesWonCount=" + linesWonCount + '\'' +
                ", maxPayout=" + maxPayout + '\'' +
                ", logo=" + logo + '\'' +
                ", isDefault=" + isDefault + '\'' +
                ", winDetailsHidden=" + winDetailsHidden + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them, so a new field
     * must be added at the same position in both. writeValue tags each value with its type, so
     * null Integers and Strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(lotteryRuleId);
        dest.writeValue(name);
        dest.writeValue(jackpot);
        dest.writeValue(slug);
        dest.writeValue(lastDrawDate);
        dest.writeValue(lastDrawDateWithTimezone);
        dest.writeValue(nextDrawDate);
        dest.writeValue(nextDrawDateWithTimezone);
        dest.writeValue(nextDrawDateIso8601);
        dest.writeTypedList(lastNumbers);
        dest.writeValue(lastTotalPrize);
        dest.writeValue(lastTotalWinners);
        dest.writeList(prizeBreakdown);
        dest.writeValue(linesWonCount);
        dest.writeValue(maxPayout);
        dest.writeValue(logo);
        dest.writeValue(isDefault);
        dest.writeValue(winDetailsHidden);
    }
}
