/*
 * Gson fills a customer record from the JSON keys named in the annotations, and the record can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same five fields in the same order, id, name, lastName, email and phone, so any field
 * added must go into both at the same position.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reseller's customer: a ticket can be sold to one.
 */
public class Customer implements Parcelable {

  @SerializedName("id") @Expose private Integer id;
  @SerializedName("name") @Expose private String name;
  @SerializedName("last_name") @Expose private String lastName;
  @SerializedName("email") @Expose private String email;
  @SerializedName("phone") @Expose private String phone;

  public static final Creator<Customer> CREATOR = new Creator<Customer>() {
    @Override
    public Customer createFromParcel(Parcel in) {
      return new Customer(in);
    }

    @Override
    public Customer[] newArray(int size) {
      return new Customer[size];
    }
  };

  public Customer() {
  }

  protected Customer(Parcel in) {
    // The id is boxed and may be null, so it goes through readValue, which matches writeValue in
    // writeToParcel and carries a null back as null.
    id = (Integer) in.readValue(Integer.class.getClassLoader());
    name = in.readString();
    lastName = in.readString();
    email = in.readString();
    phone = in.readString();
  }

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getLastName() {
    return lastName;
  }

  public String getFullName() {
    // With name "Ann" and lastName "Banda" this gives "Ann Banda"; with a null name it gives
    // "Banda" alone.
    return name != null ? name + " " + lastName : lastName;
  }

  public String getEmail() {
    return email;
  }

  public String getPhone() {
    return phone;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeString(name);
    dest.writeString(lastName);
    dest.writeString(email);
    dest.writeString(phone);
  }
}
