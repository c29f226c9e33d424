/*
 * Holds one JSON line record: an id, a list of number groups, a lottery prize, a status, and
 * created_at and updated_at strings. Gson converts it, and it travels between Android components
 * as a Parcelable. Gson turns the status field into a Status value through StatusAdapter rather
 * than the default enum handling. writeToParcel and the Parcel constructor share one order (id,
 * numbers, lotteryPrize, status, createdAt, updatedAt), which differs from the field declaration
 * order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Line implements Parcelable {

	@Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("lottery_prize")
    private LotteryPrize lotteryPrize;
    /**
     * Each element is a ParcelableArrayList, so a line can hold several groups of numbers. The
     * typed-list parcel calls keep that element type without writing class names.
     */
    @Expose
    @SerializedName("numbers")
    private List<ParcelableArrayList> numbers = new ArrayList<ParcelableArrayList>();
    /**
     * StatusAdapter decides how the JSON status value becomes a Status constant.
     */
    @JsonAdapter(StatusAdapter.class)
    @Expose
    @SerializedName("status")
    private Status status;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public final static Parcelable.Creator<Line> CREATOR = new Creator<Line>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Line createFromParcel(Parcel in) {
            return new Line(in);
        }

        public Line[] newArray(int size) {
            return (new Line[size]);
        }

    }
            ;

    protected Line(Parcel in) {
        // id was written as a boxed value, so the cast unboxes the Integer that readValue returns.
        this.id = ((int)in.readValue((int.class.getClassLoader())));
        in.readTypedList(this.numbers, ParcelableArrayList.CREATOR);
        this.lotteryPrize = ((LotteryPrize)in.readValue((LotteryPrize.class.getClassLoader())));
        // Status is parceled as its ordinal and restored by indexing Status.values(), so the
        // enum's constant order must be the same when writing and when reading.
        this.status = Status.values()[in.readInt()];
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Line() {
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LotteryPrize getLotteryPrize() {
        return lotteryPrize;
    }

    public void setLotteryPrize(LotteryPrize lotteryPrize) {
        this.lotteryPrize = lotteryPrize;
    }

    public List<ParcelableArrayList> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<ParcelableArrayList> numbers) {
        this.numbers = numbers;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeTypedList(numbers);
        dest.writeValue(lotteryPrize);
        dest.writeInt(status.ordinal());
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
    }
}
