/*
 * Holds the timezone list that Gson reads from JSON and turns it into a code-to-name map. Gson
 * fills timezones through the field annotations, and toMap walks that list in order. The Parcel
 * constructor and writeToParcel carry the same list with readList and writeList.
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

public class TimezonesResponse {
	@Expose
	@SerializedName("timezones")
	private List<Timezone> timezones = null;

	public static final Parcelable.Creator<TimezonesResponse> CREATOR = new Parcelable.Creator<TimezonesResponse>() {
		@Override
		public TimezonesResponse createFromParcel(Parcel source) {
			return new TimezonesResponse(source);
		}

		@Override
		public TimezonesResponse[] newArray(int size) {
			return new TimezonesResponse[size];
		}
	};

	protected TimezonesResponse(Parcel in) {
		this.timezones = new ArrayList<>();
		in.readList(this.timezones, Region.class.getClassLoader());
	}

	/**
	 * A null response gives an empty map. The LinkedHashMap keeps list order, and a repeated code
	 * keeps its first position but takes the last name: [("UTC","A"),("UTC","B")] gives {UTC=B}.
	 */
	public static Map<String, String> toMap(TimezonesResponse response) {
		Map<String, String> map = new LinkedHashMap<>();
		if (response == null) {
			return map;
		}
		for (Timezone timezone : response.getTimezones()) {
			map.put(timezone.getCode(), timezone.getName());
		}
		return map;
	}

	public List<Timezone> getTimezones() {
		return timezones;
	}

	public void setTimezones(List<Timezone> timezones) {
		this.timezones = timezones;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this.timezones);
	}

	/**
	 * Starts with an empty list, so when the JSON has no timezones key, toMap loops over nothing
	 * instead of a null list.
	 */
	public TimezonesResponse() {
		this.timezones = new ArrayList<>();
	}
}
