/*
 * Holds the redirect URL that Gson reads from the redirect_url key of a deposit reply, and parcels
 * that one nullable value so it can move between Android components.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositResponse implements Parcelable {

  public static final Creator<DepositResponse> CREATOR =
      new Creator<DepositResponse>() {
        @Override
        public DepositResponse createFromParcel(Parcel in) {
          return new DepositResponse(in);
        }

        @Override
        public DepositResponse[] newArray(int size) {
          return new DepositResponse[size];
        }
      };

  @Expose @SerializedName("redirect_url") private String redirectUrl;

  public DepositResponse() {
  }

  /**
   * Mirrors the single writeValue in writeToParcel, so a null URL comes back null.
   */
  protected DepositResponse(Parcel in) {
    redirectUrl = (String) in.readValue(String.class.getClassLoader());
  }

  public String getRedirectUrl() {
    return redirectUrl;
  }

  public void setRedirectUrl(String redirectUrl) {
    this.redirectUrl = redirectUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "DepositResponse{"
        + ", redirectUrl='"
        + redirectUrl
        + '\''
        + '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(redirectUrl);
  }
}
