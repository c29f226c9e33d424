/*
 * One page of transactions from JSON: the data key holds the rows, and links and meta come from
 * keys of those names. In a Parcel it is written as the list, then links, then meta, and the
 * Parcel constructor reads them back in that order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionsResponse implements Parcelable {

	@Expose
	@SerializedName("data")
	private List<Transaction> transactions = null;
	@Expose
	@SerializedName("links")
	private Links links;
	@Expose
	@SerializedName("meta")
	private Meta meta;

	public static final Parcelable.Creator<TransactionsResponse> CREATOR = new Parcelable.Creator<TransactionsResponse>() {

		@Override
		public TransactionsResponse createFromParcel(Parcel source) {
			return new TransactionsResponse(source);
		}

		@Override
		public TransactionsResponse[] newArray(int size) {
			return new TransactionsResponse[size];
		}
	};

	/**
	 * The list is created before readList fills it. Transaction's class loader lets each element
	 * be rebuilt through Transaction.CREATOR.
	 */
	protected TransactionsResponse(Parcel in) {
		this.transactions = new ArrayList<>();
		in.readList(this.transactions, Transaction.class.getClassLoader());
		this.links = (Links) in.readValue(Links.class.getClassLoader());
		this.meta = (Meta) in.readValue(Meta.class.getClassLoader());
	}

	public Links getLinks() {
		return links;
	}

	public Meta getMeta() {
		return meta;
	}

	public List<Transaction> getTransactions() {
		return transactions;
	}

	public void setLinks(Links links) {
		this.links = links;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	public void setTransactions(List<Transaction> transactions) {
		this.transactions = transactions;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this.transactions);
		dest.writeValue(this.links);
		dest.writeValue(this.meta);
	}

	/**
	 * Leaves transactions null until Gson or setTransactions fills it. The Parcel constructor, by
	 * contrast, always produces a list.
	 */
	public TransactionsResponse() {
	}
}
