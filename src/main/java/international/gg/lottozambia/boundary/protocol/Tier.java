package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize tier of a lottery: its prize and the number of balls (in #match) a ticket has to match.
 * <p>
 * The #match list holds the number of regular balls and, if there are any, the number of green balls.
 */
public class Tier implements Parcelable {

    /**
     * Index in match of the number of regular balls a ticket must match.
     */
    public static final int INDEX_FOR_NUMBER_OF_REGULAR_BALLS = 0;

    /**
     * The index for getting the number of green balls. Note that this only exists if there are any green balls.
     */
    public static final int INDEX_FOR_NUMBER_OF_GREEN_BALLS = 1;

    /**
     * The size of #match when it holds the number of green balls as well as the number of regular balls.
     */
    public static final int SIZE_THAT_THIS_ARRAY_SHOULD_HAVE_IF_ANY_GREEN_BALLS = 2;

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The JSON key is "matches" while the field and its accessors use "match".
     */
    @Expose
    @SerializedName("matches") private List<Integer> match = new ArrayList<>();
    @Expose
    @SerializedName("prize")
    private String prize;
    @Expose
    @SerializedName("prize_type")
    private Integer prizeType;
    @Expose
    @SerializedName("prize_fund_percent")
    private String prizeFundPercent;
    @Expose
    @SerializedName("odds")
    private String odds;
    @Expose
    @SerializedName("is_jackpot")
    private Integer isJackpot;

    public final static Parcelable.Creator<Tier> CREATOR = new Creator<Tier>() {


        @SuppressWarnings({"unchecked"})
        public Tier createFromParcel(Parcel in) {
            return new Tier(in);
        }

        public Tier[] newArray(int size) {
            return (new Tier[size]);
        }

    };

    /**
     * Required for serialization
     */
    public Tier() {

    }


    /**
     * Reads the fields in the order writeToParcel writes them; match is filled by appending into
     * the initialised list.
     */
    protected Tier(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        in.readList(this.match, (Integer.class.getClassLoader()));
        this.prize = ((String) in.readValue((String.class.getClassLoader())));
        this.prizeType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.prizeFundPercent = ((String) in.readValue((String.class.getClassLoader())));
        this.odds = ((String) in.readValue((String.class.getClassLoader())));
        this.isJackpot = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Integer> getMatch() {
        return match;
    }

    public void setMatch(List<Integer> match) {
        this.match = match;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public Integer getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(Integer prizeType) {
        this.prizeType = prizeType;
    }

    public String getPrizeFundPercent() {
        return prizeFundPercent;
    }

    public void setPrizeFundPercent(String prizeFundPercent) {
        this.prizeFundPercent = prizeFundPercent;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public Integer getJackpot() {
        return isJackpot;
    }

    public void setJackpot(Integer isJackpot) {
        this.isJackpot = isJackpot;
    }

    /**
     * Rewrites the odds as a string without a decimal, if they are a number.
     */
    public void setup() {
        // A tier without odds keeps none.
        if (getOdds() == null) return;
        try {
            // Parsing then truncating toward zero turns, for example, "12.7" into "12" and "1e3"
            // into "1000". Values above Integer.MAX_VALUE become Integer.MAX_VALUE.
            Double odds = Double.parseDouble(getOdds());
            setOdds(String.valueOf(odds.intValue()));
        } catch (NumberFormatException e) {
            // Odds text that is not a number is kept as it is.
            setOdds(String.valueOf(getOdds()));
        }
    }

    @Override
    public String toString() {
        return "Tier{" +
                "id=" + id +
                ", match=" + match +
                ", prize='" + prize + '\'' +
                ", prizeType=" + prizeType +
                ", prizeFundPercent=" + prizeFundPercent +
                ", odds='" + odds + '\'' +
                ", isJackpot='" + isJackpot + '\'' +
                '}';
    }

    /**
     * Gets the number of green balls referenced by {@link #match}
     *
     * @return the number of green balls that this tier matches, or 0 if there are none
     */
    public int getCountGreenBalls() {
        // Only a match list of exactly two entries has a green count. For example, [5, 1] gives 1,
        // and [5] gives 0.
        return getMatch().size() == SIZE_THAT_THIS_ARRAY_SHOULD_HAVE_IF_ANY_GREEN_BALLS ?
                getMatch().get(INDEX_FOR_NUMBER_OF_GREEN_BALLS) :
                0;
    }

    /**
     * Gets the number of regular balls referenced by {@link #match}
     *
     * @return the number of regular balls that this tier matches to
     */
    public int getCountRegularBalls() {
        // For example, match [5, 1] gives 5.
        return getMatch().get(INDEX_FOR_NUMBER_OF_REGULAR_BALLS);
    }

    /**
     * Transforms the {@link #match} numbers into a String separated
     * by +'s.
     */
    public String getMatchReadable() {
        // Strips the brackets from the list's text and joins with "+". For example, [5, 1] gives
        // "5+1", and an empty list gives "".
        return getMatch().toString()
                .substring(1, getMatch().toString().length() - 1)
                .replace(", ", "+");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeList(match);
        dest.writeValue(prize);
        dest.writeValue(prizeType);
        dest.writeValue(prizeFundPercent);
        dest.writeValue(odds);
        dest.writeValue(isJackpot);
    }
}
