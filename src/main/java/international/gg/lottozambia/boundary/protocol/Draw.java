/*
 * Describes one lottery draw decoded from JSON: identifiers, the scheduled date and the exact
 * start and end times, each held as a Date and as the server's timezone string. It also holds the
 * jackpot, the drawn numbers, totals and a prize breakdown list. Gson fills it through the
 * no-argument constructor; setup then runs setup on each PrizeBreakdown and returns the draw for
 * chaining. The Parcel constructor and writeToParcel share a fixed order of fourteen entries.
 * numbers uses typed-list calls and prizeBreakdown uses plain list calls, so any change must be
 * made on both sides with the same call style.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import international.gg.lottozambia.ArticleConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Draw implements Parcelable {

    /**
     * Public static creator that Android uses to rebuild a Draw; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<Draw> CREATOR = new Creator<Draw>() {
        @Override
        public Draw createFromParcel(Parcel in) {
            return new Draw(in);
        }

        @Override
        public Draw[] newArray(int size) {
            return new Draw[size];
        }
    };
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("lottery_rule_id")
    private Integer lotteryRuleId;
    @Expose
    @SerializedName("draw_no")
    private Integer drawNo;
    /**
     * Named start in code but filled from the JSON key date. getShortStart formats it, and
     * startWithTimezone holds the matching string form.
     */
    @Expose
    @SerializedName("date")
    private Date start;
    @Expose
    @SerializedName("date_with_timezone")
    private String startWithTimezone;
    @Expose
    @SerializedName("exact_start")
    private Date exactStart;
    @Expose
    @SerializedName("exact_start_with_timezone")
    private String exactStartWithTimezone;
    @Expose
    @SerializedName("exact_end")
    private Date exactEnd;
    @Expose
    @SerializedName("exact_end_with_timezone")
    private String exactEndWithTimezone;
    @Expose
    @SerializedName("jackpot")
    private String jackpot;
    /**
     * Starts empty, so readTypedList in the Parcel constructor has a list to fill. Each
     * ParcelableArrayList has its own CREATOR, so elements are parceled without per-element class
     * names.
     */
    @Expose
    @SerializedName("numbers")
    private List<ParcelableArrayList> numbers = new ArrayList<>();
    /**
     * The JSON keys prize_total and lines_won_count land in totalPrize and totalWinners as
     * strings, with no parsing.
     */
    @Expose
    @SerializedName("prize_total")
    private String totalPrize;
    @Expose
    @SerializedName("lines_won_count")
    private String totalWinners;
    /**
     * Starts empty, so setup loops over nothing instead of failing when the JSON omits
     * prize_breakdown.
     */
    @Expose
    @SerializedName("prize_breakdown")
    private List<PrizeBreakdown> prizeBreakdown = new ArrayList<>();

    public Draw() {
    }

    /**
     * Reads in writeToParcel's order. readTypedList rebuilds numbers directly through
     * ParcelableArrayList.CREATOR, while readList needs PrizeBreakdown's class loader to find each
     * element's type from its stored class name. Both lists must already exist, and the field
     * initializers create them before this body runs.
     */
    protected Draw(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        lotteryRuleId = (Integer) in.readValue(Integer.class.getClassLoader());
        drawNo = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Date) in.readValue(Date.class.getClassLoader());
        startWithTimezone = (String) in.readValue(String.class.getClassLoader());
        exactStart = (Date) in.readValue(Date.class.getClassLoader());
        exactStartWithTimezone = (String) in.readValue(String.class.getClassLoader());
        exactEnd = (Date) in.readValue(Date.class.getClassLoader());
        exactEndWithTimezone = (String) in.readValue(String.class.getClassLoader());
        jackpot = (String) in.readValue(String.class.getClassLoader());
        in.readTypedList(numbers, ParcelableArrayList.CREATOR);
        totalPrize = (String) in.readValue(String.class.getClassLoader());
        totalWinners = (String) in.readValue(String.class.getClassLoader());
        in.readList(prizeBreakdown, PrizeBreakdown.class.getClassLoader());
    }

    public Integer getDrawNo() {
        return drawNo;
    }

    public Date getExactEnd() {
        return exactEnd;
    }

    public String getExactEndWithTimezone() {
        return exactEndWithTimezone;
    }

    public Date getExactStart() {
        return exactStart;
    }

    public String getExactStartWithTimezone() {
        return exactStartWithTimezone;
    }

    public Integer getId() {
        return id;
    }

    public String getJackpot() {
        return jackpot;
    }

    public Integer getLotteryRuleId() {
        return lotteryRuleId;
    }

    public List<ParcelableArrayList> getNumbers() {
        return numbers;
    }

    public List<PrizeBreakdown> getPrizeBreakdown() {
        return prizeBreakdown;
    }

    /**
     * Formats start with the shared short formatter, so it depends on start being set from the
     * JSON date key or by setStart.
     */
    public String getShortStart() {
        return ArticleConstants.SHORT_FORMAT.format(start);
    }

    public Date getStart() {
        return start;
    }

    public String getStartWithTimezone() {
        return startWithTimezone;
    }

    public String getTotalPrize() {
        return totalPrize;
    }

    public String getTotalWinners() {
        return totalWinners;
    }

    public void setDrawNo(Integer drawNo) {
        this.drawNo = drawNo;
    }

    public void setExactEnd(Date exactEnd) {
        this.exactEnd = exactEnd;
    }

    public void setExactEndWithTimezone(String exactEndWithTimezone) {
        this.exactEndWithTimezone = exactEndWithTimezone;
    }

    public void setExactStart(Date exactStart) {
        this.exactStart = exactStart;
    }

    public void setExactStartWithTimezone(String exactStartWithTimezone) {
        this.exactStartWithTimezone = exactStartWithTimezone;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    public void setLotteryRuleId(Integer lotteryRuleId) {
        this.lotteryRuleId = lotteryRuleId;
    }

    /**
     * Replaces the list reference with the caller's own list, and later changes to it show here.
     */
    public void setNumbers(List<ParcelableArrayList> numbers) {
        this.numbers = numbers;
    }

    public void setPrizeBreakdown(List<PrizeBreakdown> prizeBreakdown) {
        this.prizeBreakdown = prizeBreakdown;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setStartWithTimezone(String startWithTimezone) {
        this.startWithTimezone = startWithTimezone;
    }

    public void setTotalPrize(String totalPrize) {
        this.totalPrize = totalPrize;
    }

    public void setTotalWinners(String totalWinners) {
        this.totalWinners = totalWinners;
    }

    /**
     * Calls setup on every prize breakdown in list order and returns this, so a caller can write
     * draw.setup() inline while using the draw. An empty list makes this a no-op, and a null list
     * set through setPrizeBreakdown throws NullPointerException.
     */
    public Draw setup() {
        for (PrizeBreakdown prizeBreakdown : getPrizeBreakdown())
            prizeBreakdown.setup();
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints every field, with the nested lists shown through their elements' own toString.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("Draw{id=")
                .append(id)
                .append(", lotteryRuleId=")
                .append(lotteryRuleId)
                .append(", drawNo=")
                .append(drawNo)
                .append(", start='")
                .append(start)
                .append("', startWithTimezone='")
                .append(startWithTimezone)
                .append("', exactStart='")
                .append(exactStart)
                .append("', exactStartWithTimezone='")
                .append(exactStartWithTimezone)
                .append("', exactEnd='")
                .append(exactEnd)
                .append("', exactEndWithTimezone='")
                .append(exactEndWithTimezone)
                .append("', jackpot='")
                .append(jackpot)
                .append("', numbers=")
                .append(numbers)
                .append(", totalPrize='")
                .append(totalPrize)
                .append("', totalWinners='")
                .append(totalWinners)
                .append("', prizeBreakdown=")
                .append(prizeBreakdown)
                .append("}")
                .toString();
    }

    /**
     * Writes the fourteen entries in the Parcel constructor's order. Single values and dates go
     * through writeValue, which tags each value with its type so that nulls and Dates can be read
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(lotteryRuleId);
        dest.writeValue(drawNo);
        dest.writeValue(start);
        dest.writeValue(startWithTimezone);
        dest.writeValue(exactStart);
        dest.writeValue(exactStartWithTimezone);
        dest.writeValue(exactEnd);
        dest.writeValue(exactEndWithTimezone);
        dest.writeValue(jackpot);
        // Must match readTypedList in the Parcel constructor
        dest.writeTypedList(numbers);
        dest.writeValue(totalPrize);
        dest.writeValue(totalWinners);
        dest.writeList(prizeBreakdown);
    }
}
