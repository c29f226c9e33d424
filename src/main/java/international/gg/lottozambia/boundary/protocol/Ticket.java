package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import international.gg.lottozambia.ArticleConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import timber.log.Timber;

/**
 * A lottery ticket. Consists of a set of {@link Line}, each of which is a set of {@link ParcelableArrayList}.
 */
public class Ticket implements Parcelable {


    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("lottery_id")
    private Integer lotteryId;
    @Expose
    @SerializedName("lottery_name")
    private String lotteryName;
    @Expose
    @SerializedName("draw")
    private List<ParcelableArrayList> draw = new ArrayList<>();
    @Expose
    @SerializedName("draw_date")
    private Date drawDate;
    @Expose
    @SerializedName("draw_date_with_timezone")
    private String drawDateWithTimezone;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("price_for_customer")
    private String priceForCustomer;
    @Expose
    @SerializedName("currency_code")
    private String currency;

    /**
     * Parsed with StatusAdapter, so an unrecognised status string becomes UNKNOWN instead of
     * failing or staying null.
     */
    @JsonAdapter(StatusAdapter.class) @Expose
    @SerializedName("status")
    private Status status;
    /**
     * Kept as 1 or 0 and exposed as a Boolean through isPaidOut and setPaidOut.
     */
    @Expose
    @SerializedName("paid_out")
    private Integer paidOut;
    @Expose
    @SerializedName("lines")
    private List<Line> lines = new ArrayList<>();
    @Expose
    @SerializedName("is_synced")
    private int isSynced;
    @Expose
    @SerializedName("prize")
    private String prize;
    @Expose
    @SerializedName("created_at")
    private Date createdAt;
    @Expose
    @SerializedName("created_at_with_timezone")
    private String createdAtWithTimezone;
    @Expose
    @SerializedName("updated_at")
    private Date updatedAt;
    @Expose
    @SerializedName("updated_at_with_timezone")
    private String updatedAtWithTimezone;
    /**
     * Defaults to true when the JSON has no can_buy_again key. getCanBeRepurchased still requires
     * a finished draw.
     */
    @Expose
    @SerializedName("can_buy_again")
    private Boolean canBeRepurchased = true;
    @Expose
    @SerializedName("customer")
    private Customer customer;

    @Expose
    @SerializedName("official_uuid")
    private String uuid;

    @Expose
    @SerializedName("jackpot")
    private String jackpot;

    public Boolean getCanBePaidOut() {
        return canBePaidOut;
    }

    public void setCanBePaidOut(Boolean canBePaidOut) {
        this.canBePaidOut = canBePaidOut;
    }

    /**
     * Defaults to false when the JSON has no can_be_paid_out key.
     */
    @Expose
    @SerializedName("can_be_paid_out")
    private   Boolean canBePaidOut = false;

    public String getJackpot() {
        return jackpot;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Integer lotteryId) {
        this.lotteryId = lotteryId;
    }

    public final static Parcelable.Creator<Ticket> CREATOR = new Creator<Ticket>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        public Ticket[] newArray(int size) {
            return (new Ticket[size]);
        }

    };

    /**
     * No args constructor for use in serialization
     */
    public Ticket() {
    }


    /**
     * Reads the fields in the order in which {@link #writeToParcel(Parcel, int)} writes them.
     *
     * @param in the parcel to read from
     */
    protected Ticket(Parcel in) {
        // Fields are read in the order writeToParcel writes them. New fields go at the end on both
        // sides, as lotteryId, jackpot and canBePaidOut do.
        this.token = ((String) in.readValue((String.class.getClassLoader())));
        this.lotteryName = ((String) in.readValue((String.class.getClassLoader())));
        // Read with the same CREATOR that writeTypedList in writeToParcel pairs with.
        in.readTypedList(draw, ParcelableArrayList.CREATOR);
        // Dates travel through readValue/writeValue as Serializable values.
        this.drawDate = ((Date) in.readValue((Date.class.getClassLoader())));
        this.drawDateWithTimezone = ((String) in.readValue((String.class.getClassLoader())));
        this.amount = ((String) in.readValue((String.class.getClassLoader())));
        this.priceForCustomer = ((String) in.readValue((String.class.getClassLoader())));
        this.currency = ((String) in.readValue((String.class.getClassLoader())));
        // The status is stored as its ordinal, so this index must match the order of Status
        // constants at write time.
        this.status = Status.values()[in.readInt()];
        this.paidOut = ((Integer) in.readValue((Integer.class.getClassLoader())));

        in.readList(lines, Line.class.getClassLoader());

        // isSynced is a primitive written with writeValue, so it comes back boxed as an Integer
        // and is unboxed here.
        this.isSynced = ((int) in.readValue((int.class.getClassLoader())));
        this.prize = ((String) in.readValue((String.class.getClassLoader())));
        this.createdAt = ((Date) in.readValue((Date.class.getClassLoader())));
        this.createdAtWithTimezone = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((Date) in.readValue((Date.class.getClassLoader())));
        this.updatedAtWithTimezone = ((String) in.readValue((String.class.getClassLoader())));
        this.canBeRepurchased = ((Boolean) in.readValue((Boolean.class.getClassLoader())));

        this.customer = ((Customer) in.readValue((Customer.class.getClassLoader())));
        this.uuid = ((String) in.readValue((String.class.getClassLoader())));
        this.lotteryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.jackpot = ((String) in.readValue((String.class.getClassLoader())));

        this.canBePaidOut = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public List<ParcelableArrayList> getDraw() {
        return draw;
    }

    public void setDraw(List<ParcelableArrayList> draw) {
        this.draw = draw;
    }

    public Date getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(Date drawDate) {
        this.drawDate = drawDate;
    }

    public String getDrawDateWithTimezone() {
        return drawDateWithTimezone;
    }

    public void setDrawDateWithTimezone(String drawDateWithTimezone) {
        this.drawDateWithTimezone = drawDateWithTimezone;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPriceForCustomer() {
        return priceForCustomer;
    }

    public void setPriceForCustomer(String priceForCustomer) {
        this.priceForCustomer = priceForCustomer;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Get whether this has been paid out
     *
     * @return <code>true</code> if it has been, <code>false</code> otherwise
     */
    public Boolean isPaidOut() {
        // Only the value 1 counts as paid out. 0, any other number and no value give false.
        return paidOut != null && paidOut == 1;
    }

    /**
     * Set whether this has been paid out.
     *
     * @param paidOut whether this ticket has been paid out
     */
    public void setPaidOut(Boolean paidOut) {
        // Stores true as 1 and false as 0, the form the server sends in paid_out.
        this.paidOut = paidOut ? 1 : 0;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int isSynced) {
        this.isSynced = isSynced;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAtWithTimezone() {
        return createdAtWithTimezone;
    }

    public void setCreatedAtWithTimezone(String createdAtWithTimezone) {
        this.createdAtWithTimezone = createdAtWithTimezone;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAtWithTimezone() {
        return updatedAtWithTimezone;
    }

    public void setUpdatedAtWithTimezone(String updatedAtWithTimezone) {
        this.updatedAtWithTimezone = updatedAtWithTimezone;
    }

    /**
     * Lets us know whether this ticket is valid for re-purchase or not.
     * Its draw must be over, so it must not be PENDING.
     *
     * @return <code>true</code> only when <code>canBeRepurchased</code> is set and the status is WON or NOWINNINGS
     */
    public Boolean getCanBeRepurchased() {
        // Both the flag and a finished draw are needed. PENDING and UNKNOWN always give false,
        // even when the flag is true.
        return canBeRepurchased &&
                (Ticket.this.getStatus() == Status.NOWINNINGS ||
                        Ticket.this.getStatus() == Status.WON);
    }

    public void setCanBeRepurchased(Boolean canBeRepurchased) {
        this.canBeRepurchased = canBeRepurchased;
    }

    /**
     * Returns a string representation of the creation date.
     *
     * @return the created timestamp formatted with the short draw format, or an empty string if there is none
     */
    public String getShortCreatedAt() {
        return createdAt == null ? "" :
                ArticleConstants.SHORT_DRAW_FORMAT.format(createdAt);
    }

    /**
     * Returns a string representation of the draw date
     *
     * @return the date formatted with the super short draw format, or an empty string if there is none
     */
    public String getShortDrawDate() {
        return drawDate == null ? "" :
                ArticleConstants.SUPER_SHORT_DRAW_FORMAT.format(drawDate);
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Returns a string of the numbers of all lines.
     * The string is separated by line.
     *
     * @return the numbers, one set per line
     */
    public String getLinesAsString() {
        // The platform line separator both ends each number set and tells shouldAddComma where a
        // set started. For sets [1, 2] and [3] the result is "1, 2" + separator + "3" + separator.
        String lineSeparator = System.getProperty("line.separator");
        StringBuilder string = new StringBuilder();
        for (Line line : getLines()) {
            for (ParcelableArrayList numbers : line.getNumbers()) {
                for (Integer num : numbers) {
                    if (shouldAddComma(lineSeparator, string)) {
                        string.append(", ");
                    }
                    string.append(num);
                }
                // Every non-empty result ends with a separator, including after the last set. An
                // empty set that follows other text adds an empty line.
                if (string.length() != 0) {
                    string.append(lineSeparator);
                }
            }
        }

        return string.toString();
    }

    /**
     * Decide if we should add a comma
     *
     * @param separator  the line separator
     * @param string     the text built so far
     * @return <code>true</code> if the text is not empty and does not end with the separator, <code>false</code> otherwise
     */
    private boolean shouldAddComma(String separator, StringBuilder string) {
        // A comma goes only between numbers of the same set, never at the very start and never
        // right after a separator.
        return string.length() != 0
                && string.length() >= 1
                && !getLastCharacter(string).contains(separator);
    }

    /**
     * Get the last character of the builder. The builder must not be empty.
     *
     * @param string the builder to take the last character from
     * @return the last character as a string
     */
    private String getLastCharacter(StringBuilder string) {
        Timber.d(string.toString().substring(string.length() -1, string.length()));
        return string.toString().substring(string.length() -1, string.length());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(token);
        dest.writeValue(lotteryName);
        // Typed list; the Parcel constructor reads it back with ParcelableArrayList.CREATOR.
        dest.writeTypedList(draw);
        dest.writeValue(drawDate);
        dest.writeValue(drawDateWithTimezone);
        dest.writeValue(amount);
        dest.writeValue(priceForCustomer);
        dest.writeValue(currency);
        // Written as an ordinal, so status must not be null when the ticket is parcelled.
        dest.writeInt(status.ordinal());
        dest.writeValue(paidOut);
        dest.writeList(lines);
        dest.writeValue(isSynced);
        dest.writeValue(prize);
        dest.writeValue(createdAt);
        dest.writeValue(createdAtWithTimezone);
        dest.writeValue(updatedAt);
        dest.writeValue(updatedAtWithTimezone);
        dest.writeValue(canBeRepurchased);
        dest.writeValue(customer);
        dest.writeValue(uuid);
        dest.writeValue(lotteryId);
        dest.writeValue(jackpot);

        // Last field on both sides; the constructor reads it last as well.
        dest.writeValue(canBePaidOut);
    }
}
