/*
 * Holds one page of draws taken from a JSON response, filled by Gson through the serialized names,
 * and passes it between Android components as a Parcelable. The data list holds the Draw entries,
 * and currentPage, from, to and perPage describe the page. writeToParcel and the Parcel
 * constructor move the five fields in one shared order. setup() runs each Draw's own setup in turn
 * and returns the same object.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DrawsResponse implements Parcelable {

    @SerializedName("current_page")
    @com.google.gson.annotations.Expose
    private Integer currentPage;
    /**
     * Starts as an empty list, so the Parcel constructor has a list to fill and a response without
     * this key still yields a list.
     */
    @SerializedName("data")
    @com.google.gson.annotations.Expose
    private List<Draw> data = new ArrayList<Draw>();
    @SerializedName("from")
    @com.google.gson.annotations.Expose
    private Integer from;
    @SerializedName("per_page")
    @com.google.gson.annotations.Expose
    private String perPage;
    @SerializedName("to")
    @com.google.gson.annotations.Expose
    private Integer to;

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public final static Parcelable.Creator<DrawsResponse> CREATOR = new Creator<DrawsResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DrawsResponse createFromParcel(Parcel in) {
            return new DrawsResponse(in);
        }

        public DrawsResponse[] newArray(int size) {
            return (new DrawsResponse[size]);
        }

    }
    ;

    /**
     * Reads in exactly the order writeToParcel writes: currentPage, data, from, perPage, to.
     * Reordering only one side would misread every later field.
     */
    protected DrawsResponse(Parcel in) {
        this.currentPage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList appends into the list made by the field initializer, and uses this class's
        // loader to resolve the Draw elements.
        in.readList(this.data, (DrawsResponse.class.getClassLoader()));
        this.from = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.perPage = ((String) in.readValue((String.class.getClassLoader())));
        this.to = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public DrawsResponse() {
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public List<Draw> getData() {
        return data;
    }

    public void setData(List<Draw> data) {
        this.data = data;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public String getPerPage() {
        return perPage;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }


    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    /**
     * Returns this so the call can be chained right after parsing, as in
     * response.setup().getData().
     */
    public DrawsResponse setup(){
        for(Draw draw : this.getData())
            draw.setup();
        return this;
    }

    @Override
    public String toString() {
        return "DrawsResponse{" +
                "currentPage=" + currentPage +
                ", data=" + data +
                ", from=" + from +
                ", perPage='" + perPage + '\'' +
                ", to=" + to +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currentPage);
        dest.writeList(data);
        dest.writeValue(from);
        dest.writeValue(perPage);
        dest.writeValue(to);
    }

}
