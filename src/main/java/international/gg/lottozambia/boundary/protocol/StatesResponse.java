/*
 * Holds the region and sub-region lists that Gson fills from "regions" and "sub_regions", and can
 * rebuild them from a Parcel. Both lists stay null when their key is missing from the JSON. The
 * Parcel constructor reads the two lists in the order writeToParcel writes them.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds two types of lists: The {@link #regions} list, and the {@link #subRegions} list.
 */
public class StatesResponse {

    /**
     * Starts as null rather than empty, so callers must check for null when the response has no
     * regions.
     */
    @Expose
    @SerializedName("regions")
    private List<Region> regions = null;
    @Expose
    @SerializedName("sub_regions")
    private List<Region> subRegions = null;

    /**
     * No args constructor for use in serialization
     */
    public StatesResponse() {
    }


    public List<Region> getRegions() {
        return regions;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public List<Region> getSubRegions() {
        return subRegions;
    }

    public void setSubRegions(List<Region> subRegions) {
        this.subRegions = subRegions;
    }


    public final static Parcelable.Creator<StatesResponse> CREATOR = new Parcelable.Creator<StatesResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public StatesResponse createFromParcel(Parcel in) {
            return new StatesResponse(in);
        }

        public StatesResponse[] newArray(int size) {
            return (new StatesResponse[size]);
        }

    };

    /**
     * readList appends into an existing list, so a fresh list is made for each field before
     * reading. Regions are read before sub-regions, matching the order of writeToParcel.
     */
    protected StatesResponse(Parcel in) {
        this.regions = new ArrayList<>();
        in.readList(this.regions, (Region.class.getClassLoader()));
        this.subRegions = new ArrayList<>();
        in.readList(this.subRegions, (Region.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(regions);
        dest.writeList(subRegions);

    }

}
