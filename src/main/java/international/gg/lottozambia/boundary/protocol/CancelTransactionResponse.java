/*
 * Describes one transaction returned by a cancel request: token, amount, status and confirmation
 * date, all kept as the strings the server sent. Gson fills the exposed fields, and the Parcelable
 * methods copy five of them in a fixed shared order. filterOut has no Gson annotations and is not
 * written to the parcel. It starts as false on construction and after unparceling, and in this
 * class only setFilterOut changes it.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelTransactionResponse implements Parcelable {

  public static final Creator<CancelTransactionResponse> CREATOR =
      new Creator<CancelTransactionResponse>() {
        @Override
        public CancelTransactionResponse createFromParcel(Parcel in) {
          return new CancelTransactionResponse(in);
        }

        @Override
        public CancelTransactionResponse[] newArray(int size) {
          return new CancelTransactionResponse[size];
        }
      };

  @Expose @SerializedName("token") private String token;
  @Expose @SerializedName("amount") private String amount;
  @Expose @SerializedName("status") private String status;
  @Expose @SerializedName("date_confirmed") private String dateConfirmed;
  @Expose @SerializedName("date_confirmed_with_timezone") private String dateConfirmedWithTimezone;

  private Boolean filterOut = false;

  public CancelTransactionResponse() {
  }

  /**
   * Reads the five parceled values in writeToParcel's order, while filterOut keeps its false
   * default.
   */
  protected CancelTransactionResponse(Parcel in) {
    token = (String) in.readValue(String.class.getClassLoader());
    amount = (String) in.readValue(String.class.getClassLoader());
    status = (String) in.readValue(String.class.getClassLoader());
    dateConfirmed = (String) in.readValue(String.class.getClassLoader());
    dateConfirmedWithTimezone = (String) in.readValue(String.class.getClassLoader());
  }

  public String getAmount() {
    return amount;
  }

  public String getDateConfirmed() {
    return dateConfirmed;
  }

  public Boolean getFilterOut() {
    return filterOut;
  }

  public String getStatus() {
    return status;
  }

  public String getToken() {
    return token;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setDateConfirmed(String dateConfirmed) {
    this.dateConfirmed = dateConfirmed;
  }

  public void setFilterOut(Boolean filterOut) {
    this.filterOut = filterOut;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The label reads Transaction rather than the class name, and filterOut is printed next to the
   * server fields.
   */
  @Override
  public String toString() {
    return "Transaction{"
        + "token='"
        + token
        + "', amount='"
        + amount
        + "', status='"
        + status
        + "', dateConfirmed='"
        + dateConfirmed
        + "', dateConfirmedWithTimezone='"
        + dateConfirmedWithTimezone
        + "', filterOut="
        + filterOut
        + '}';
  }

  /**
   * Writes the same five fields the Parcel constructor reads, in the same order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(token);
    dest.writeValue(amount);
    dest.writeValue(status);
    dest.writeValue(dateConfirmed);
    dest.writeValue(dateConfirmedWithTimezone);
  }
}
