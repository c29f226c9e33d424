/*
 * Describes a prize as parsed by Gson: its id, the count of lines won, a rule tier, and total and
 * perUser values kept as strings. It is parceled for passing between Android components.
 * writeToParcel and the Parcel constructor share the order id, linesWonCount, total, perUser,
 * lotteryRuleTier, which differs from the declaration order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LotteryPrize implements Parcelable {


    @com.google.gson.annotations.Expose
    @SerializedName("id")
    private int id;
    @com.google.gson.annotations.Expose
    @SerializedName("lines_won_count")
    private int linesWonCount;
    @com.google.gson.annotations.Expose
    @SerializedName("lottery_rule_tier")
    private LotteryRuleTier lotteryRuleTier;
    @com.google.gson.annotations.Expose
    @SerializedName("per_user")
    private String perUser;
    @com.google.gson.annotations.Expose
    @SerializedName("total")
    private String total;

    public final static android.os.Parcelable.Creator<LotteryPrize> CREATOR = new Creator<LotteryPrize>() {


        @SuppressWarnings({
                "unchecked"
        })
        public LotteryPrize createFromParcel(Parcel in) {
            return new LotteryPrize(in);
        }

        public LotteryPrize[] newArray(int size) {
            return (new LotteryPrize[size]);
        }

    }
            ;

    protected LotteryPrize(Parcel in) {
        // id and linesWonCount are written boxed by writeValue, so the cast unboxes the Integer
        // that readValue returns.
        this.id = ((int)in.readValue((int.class.getClassLoader())));
        this.linesWonCount = ((int) in.readValue((int.class.getClassLoader())));
        // total comes before perUser here to mirror writeToParcel. Both are Strings, so swapping
        // only one side would switch the two values without any error.
        this.total = ((String) in.readValue((String.class.getClassLoader())));
        this.perUser = ((String) in.readValue((String.class.getClassLoader())));
        // lotteryRuleTier is written with writeValue, so LotteryRuleTier must be a type Parcel can
        // write. Its class loader lets readValue find the class on the way back.
        this.lotteryRuleTier = ((LotteryRuleTier) in.readValue((LotteryRuleTier.class.getClassLoader())));
    }

    public LotteryPrize() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLinesWonCount() {
        return linesWonCount;
    }

    public void setLinesWonCount(int linesWonCount) {
        this.linesWonCount = linesWonCount;
    }

    public LotteryRuleTier getLotteryRuleTier() {
        return lotteryRuleTier;
    }

    public void setLotteryRuleTier(LotteryRuleTier lotteryRuleTier) {
        this.lotteryRuleTier = lotteryRuleTier;
    }

    public String getPerUser() {
        return perUser;
    }

    public void setPerUser(String perUser) {
        this.perUser = perUser;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(linesWonCount);
        dest.writeValue(total);
        dest.writeValue(perUser);
        dest.writeValue(lotteryRuleTier);
    }
}
