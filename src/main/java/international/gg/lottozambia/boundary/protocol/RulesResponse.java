/*
 * Holds a lottery's rules (ball counts, ranges, prices, payout and prize tiers) as Gson fills them
 * from the JSON keys in the @SerializedName annotations, and moves them between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order, because the Parcel stores values by position rather than by name. After parsing,
 * setup can be called to have every Tier normalise its odds, and it returns the same instance so
 * it can be chained.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of a lottery: ball counts and ranges, ticket prices and the prize {@link Tier}s.
 */
public class RulesResponse implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("lottery_id")
    private Integer lotteryId;
    @Expose
    @SerializedName("start")
    private String start;
    /**
     * Kept as Object, so whatever Gson builds for it must be a type Parcel.writeValue accepts when
     * the rules are parceled.
     */
    @Expose
    @SerializedName("end")
    private Object end;
    @Expose
    @SerializedName("odds")
    private String odds;
    /**
     * Starts as an empty list, so it is never null when the JSON has no "counts" key, and the
     * Parcel constructor can read into it.
     */
    @Expose
    @SerializedName("counts")
    private List<Integer> counts = new ArrayList<>();
    /**
     * Each entry is a ParcelableArrayList, so the list is parceled as a typed list through that
     * class's CREATOR.
     */
    @Expose
    @SerializedName("ranges")
    private List<ParcelableArrayList> ranges = new ArrayList<ParcelableArrayList>();
    @Expose
    @SerializedName("ticket_price")
    private Float ticketPrice;
    @Expose
    @SerializedName("customer_ticket_price")
    private Float customerTicketPrice;
    @Expose
    @SerializedName("payout_percent")
    private String payoutPercent;
    @Expose
    @SerializedName("tiers")
    private List<Tier> tiers = new ArrayList<Tier>();

    /**
     * Android calls this to rebuild a RulesResponse from a Parcel, or to size an array of them.
     */
    public static final Parcelable.Creator<RulesResponse> CREATOR = new Parcelable.Creator<RulesResponse>() {
        @Override
        public RulesResponse createFromParcel(Parcel in) {
            return new RulesResponse(in);
        }

        @Override
        public RulesResponse[] newArray(int size) {
            return new RulesResponse[size];
        }
    };

    /**
     * No args constructor for use in serialization
     */
    public RulesResponse() {
    }

    /**
     * Field initializers have already run at this point, so counts, ranges and tiers are empty
     * lists that the list reads append into. Reads must follow the order used by writeToParcel
     * exactly; moving one line shifts every later value.
     */
    protected RulesResponse(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        lotteryId = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (String) in.readValue(String.class.getClassLoader());
        end = in.readValue(Object.class.getClassLoader());
        odds = (String) in.readValue(String.class.getClassLoader());
        // readList fills the existing list instead of replacing it, so the field keeps its
        // identity.
        in.readList(counts, Integer.class.getClassLoader());
        // Pairs with writeTypedList in writeToParcel; both rely on ParcelableArrayList.CREATOR.
        in.readTypedList(ranges, ParcelableArrayList.CREATOR);
        ticketPrice = (Float) in.readValue(Float.class.getClassLoader());
        customerTicketPrice = (Float) in.readValue(Float.class.getClassLoader());
        payoutPercent = (String) in.readValue(String.class.getClassLoader());
        // Tier's class loader lets each parceled Tier be rebuilt through its own CREATOR.
        in.readList(tiers, Tier.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Integer lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public Object getEnd() {
        return end;
    }

    public void setEnd(Object end) {
        this.end = end;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public List<Integer> getCounts() {
        return counts;
    }

    public void setCounts(List<Integer> counts) {
        this.counts = counts;
    }

    public List<ParcelableArrayList> getRanges() {
        return ranges;
    }

    public void setRanges(List<ParcelableArrayList> ranges) {
        this.ranges = ranges;
    }

    public Float getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(Float ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public Float getCustomerTicketPrice() {
        return customerTicketPrice;
    }

    public void setCustomerTicketPrice(Float customerTicketPrice) {
        this.customerTicketPrice = customerTicketPrice;
    }

    public String getPayoutPercent() {
        return payoutPercent;
    }

    public void setPayoutPercent(String payoutPercent) {
        this.payoutPercent = payoutPercent;
    }

    public List<Tier> getTiers() {
        return tiers;
    }

    public void setTiers(List<Tier> tiers) {
        this.tiers = tiers;
    }

    /**
     * Converts the odds of every tier from text with decimals to whole numbers.
     *
     * @return the modified instance of the RulesResponse on which you are calling this function.
     */
    public RulesResponse setup() {
        // Each tier rewrites its own odds in place. An empty tier list leaves the object
        // unchanged.
        for (Tier tier : getTiers()) {
            tier.setup();
        }

        return this;
    }

    @Override
    public String toString() {
        return "RulesResponse{" +
                "id=" + id +
                ", lotteryId=" + lotteryId +
                ", start='" + start + '\'' +
                ", end=" + end +
                ", odds='" + odds + '\'' +
                ", counts=" + counts +
                ", ranges=" + ranges +
                ", ticketPrice='" + ticketPrice + '\'' +
                ", customerTicketPrice='" + customerTicketPrice + '\'' +
                ", payoutPercent='" + payoutPercent + '\'' +
                ", tiers=" + tiers +
                '}';
    }

    /**
     * No file descriptors are written, so 0 is the only flag reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag before each value, so null fields come back as null. Any field
     * added here needs a matching read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(lotteryId);
        dest.writeValue(start);
        dest.writeValue(end);
        dest.writeValue(odds);
        dest.writeList(counts);
        // Written as a typed list so the constructor can read it back with
        // ParcelableArrayList.CREATOR.
        dest.writeTypedList(ranges);
        dest.writeValue(ticketPrice);
        dest.writeValue(customerTicketPrice);
        dest.writeValue(payoutPercent);
        dest.writeList(tiers);
    }
}
