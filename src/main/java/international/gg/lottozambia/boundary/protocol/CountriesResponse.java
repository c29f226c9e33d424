/*
 * Wraps the country list that Gson reads from the countries key. toMap turns that list into a
 * code-to-name lookup that keeps the server's order. A CREATOR plus the parcel methods write and
 * read the list as one unit.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CountriesResponse {

    public static final Parcelable.Creator<CountriesResponse> CREATOR = new Parcelable.Creator<CountriesResponse>() {
        @Override
        public CountriesResponse createFromParcel(Parcel in) {
            return new CountriesResponse(in);
        }

        @Override
        public CountriesResponse[] newArray(int size) {
            return new CountriesResponse[size];
        }

    };
    @Expose
    @SerializedName("countries")
    private List<Country> countries;

    /**
     * Starts with an empty list, so getCountries and toMap see no entries rather than null when
     * the JSON lacks countries.
     */
    public CountriesResponse() {
        countries = new ArrayList<>();
    }

    protected CountriesResponse(Parcel in) {
        countries = new ArrayList<>();
        in.readList(countries, Region.class.getClassLoader());
    }

    /**
     * Returns an empty map for a null response. LinkedHashMap keeps insertion order, so the list
     * [A/Alpha, B/Beta] gives {A=Alpha, B=Beta}. A repeated code replaces the earlier name but
     * keeps the earlier position. A null countries list throws NullPointerException in the loop.
     */
    public static Map<String, String> toMap(CountriesResponse countriesResponse) {
        Map<String, String> map = new LinkedHashMap<>();
        if (countriesResponse == null)
            return map;
        for (Country country : countriesResponse.getCountries()) {
            map.put(country.getCode(), country.getName());
        }
        return map;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(countries);
    }
}
