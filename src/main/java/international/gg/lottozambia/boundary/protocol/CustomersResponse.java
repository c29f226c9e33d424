/*
 * Holds one page of customers from a JSON reply: the data key carries the list, and the links and
 * meta keys carry paging details. It can pass between Android components as a Parcelable. Both
 * constructors start with an empty customer list, and writeToParcel and the Parcel constructor
 * share the order list, links, meta.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomersResponse implements Parcelable {

  public static final Parcelable.Creator<CustomersResponse> CREATOR =
      new Parcelable.Creator<CustomersResponse>() {
        @Override
        public CustomersResponse createFromParcel(Parcel source) {
          return new CustomersResponse(source);
        }

        @Override
        public CustomersResponse[] newArray(int size) {
          return new CustomersResponse[size];
        }
      };

  @Expose @SerializedName("data") private List<Customer> customers;

  @Expose @SerializedName("links") private Links links;

  @Expose @SerializedName("meta") private Meta meta;

  public CustomersResponse() {
    customers = new ArrayList<>();
  }

  /**
   * readList appends into the new list. links and meta come back through readValue, so nulls
   * return as null, and the class loaders let Parcel rebuild their types.
   */
  protected CustomersResponse(Parcel in) {
    customers = new ArrayList<>();
    in.readList(customers, Customer.class.getClassLoader());
    links = (Links) in.readValue(Links.class.getClassLoader());
    meta = (Meta) in.readValue(Meta.class.getClassLoader());
  }

  public List<Customer> getCustomers() {
    return customers;
  }

  public Links getLinks() {
    return links;
  }

  public Meta getMeta() {
    return meta;
  }

  public void setCustomers(List<Customer> customers) {
    this.customers = customers;
  }

  public void setLinks(Links links) {
    this.links = links;
  }

  public void setMeta(Meta meta) {
    this.meta = meta;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Order must stay list, links, meta to match the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(customers);
    dest.writeValue(links);
    dest.writeValue(meta);
  }
}
