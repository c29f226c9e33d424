/*
 * One transaction record that Gson reads from JSON and that passes between Android components as a
 * Parcelable. Gson fills the exposed fields, and status goes through TransactionStatusAdapter.
 * Most display fields start as "-", so a key missing from the JSON leaves a dash rather than null.
 * The Parcel constructor reads back exactly what writeToParcel writes, in the same order: token,
 * amount, status as an ordinal, then the remaining strings down to type.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Transaction implements Parcelable {
	@Expose
	@SerializedName("amount")
	private String amount;
	@Expose
	@JsonAdapter(TransactionStatusAdapter.class)
	@SerializedName("status")
	private TransactionStatus status;
	@Expose
	@SerializedName("token")
	private String token;
	@Expose
	@SerializedName("date_confirmed")
	private String dateConfirmed;
	@Expose
	@SerializedName("date_confirmed_with_timezone")
	private String dateConfirmedWithTimezone = "-";
	@Expose
	@SerializedName("created_at_with_timezone")
	private String createdAtWithTimezone = "-";
	@Expose
	@SerializedName("fee")
	private String fee = "-";
	@Expose
	@SerializedName("value")
	private String value = "-";
	@Expose
	@SerializedName("method")
	private String method = "-";

	private String type = "";


	public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {

		@Override
		public Transaction createFromParcel(Parcel source) {
			return new Transaction(source);
		}

		@Override
		public Transaction[] newArray(int size) {
			return new Transaction[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so changing the order on one
	 * side without the other shifts every later field. Status comes back by indexing values() with
	 * the stored ordinal: 2 gives CONFIRMED. Reordering the enum constants therefore changes what
	 * a parcelled status restores as.
	 */
	protected Transaction(Parcel in) {
		this.token = (String) in.readValue(String.class.getClassLoader());
		this.amount = (String) in.readValue(String.class.getClassLoader());
		this.status = TransactionStatus.values()[in.readInt()];
		this.dateConfirmed = (String) in.readValue(String.class.getClassLoader());
		this.dateConfirmedWithTimezone = (String) in.readValue(String.class.getClassLoader());
		this.createdAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
		this.fee = (String) in.readValue(String.class.getClassLoader());
		this.value = (String) in.readValue(String.class.getClassLoader());
		this.method = (String) in.readValue(String.class.getClassLoader());
		this.type = (String) in.readValue(String.class.getClassLoader());
	}

	public String getAmount() {
		return amount;
	}

	public String getCreatedAtWithTimezone() {
		return createdAtWithTimezone;
	}

	public String getDateConfirmed() {
		return dateConfirmed;
	}

	public String getDateConfirmedWithTimezone() {
		return dateConfirmedWithTimezone;
	}

	public String getFee() {
		return fee;
	}

	public String getMethod() {
		return method;
	}

	public TransactionStatus getStatus() {
		return status;
	}

	public String getToken() {
		return token;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCreatedAtWithTimezone(String createdAtWithTimezone) {
		this.createdAtWithTimezone = createdAtWithTimezone;
	}

	public void setDateConfirmed(String dateConfirmed) {
		this.dateConfirmed = dateConfirmed;
	}

	public void setDateConfirmedWithTimezone(String dateConfirmedWithTimezone) {
		this.dateConfirmedWithTimezone = dateConfirmedWithTimezone;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setStatus(TransactionStatus status) {
		this.status = status;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "Transaction{" +
						"token='" + token + '\'' +
						", amount='" + amount + '\'' +
						", status='" + status + '\'' +
						", dateConfirmed='" + dateConfirmed + '\'' +
						", dateConfirmedWithTimezone='" + dateConfirmedWithTimezone + '\'' +
						", createdAtWithTimezone='" + createdAtWithTimezone + '\'' +
						", fee=" + fee +
						", value=" + value +
						", method=" + method +
						", type=" + type +
						'}';
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.token);
		dest.writeValue(this.amount);
		// Status is stored as its ordinal int, not its name; the constructor reads it with readInt
		// at this same position.
		dest.writeInt(this.status.ordinal());
		dest.writeValue(this.dateConfirmed);
		dest.writeValue(this.dateConfirmedWithTimezone);
		dest.writeValue(this.createdAtWithTimezone);
		dest.writeValue(this.fee);
		dest.writeValue(this.value);
		dest.writeValue(this.method);
		dest.writeValue(this.type);
	}

	/**
	 * The no-arg constructor lets Gson create the object with the field defaults above already in
	 * place, so only keys present in the JSON overwrite them.
	 */
	public Transaction() {
	}
}
