/*
 * Collects lists of strings from a JSON error body, one list for each key such as email, password
 * or phone, and passes them between Android components as a Parcelable. Gson fills each list by
 * its serialized name. Every list starts empty, so a key missing from the JSON leaves an empty
 * list rather than null. writeToParcel writes the nineteen lists in a fixed order, and the Parcel
 * constructor reads them back in that order into the lists the field initializers have already
 * made.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Because this class is named Error, it hides java.lang.Error inside this package, so code here
 * that needs the JVM type must use its full name.
 */
public class Error implements Parcelable{

    /**
     * Each key maps to a list of strings, so one field can carry several entries, and an empty
     * list means the JSON gave none for it.
     */
    @SerializedName("email")
    @com.google.gson.annotations.Expose
    private List<String> email = new ArrayList<String>();

    @SerializedName("password")
    @com.google.gson.annotations.Expose
    private List<String> password = new ArrayList<String>();

    @SerializedName("new_password")
    @com.google.gson.annotations.Expose
    private List<String> newPassword = new ArrayList<String>();

    @SerializedName("phone")
    @com.google.gson.annotations.Expose
    private List<String> phone = new ArrayList<>();

    @SerializedName("birthday")
    @com.google.gson.annotations.Expose
    private List<String> birthday = new ArrayList<>();

    @SerializedName("state")
    @com.google.gson.annotations.Expose
    private List<String> state = new ArrayList<>();

    @SerializedName("country")
    @com.google.gson.annotations.Expose
    private List <String> country = new ArrayList<>();
    @SerializedName("postal_code")
    @com.google.gson.annotations.Expose
    private List<String> postalCode = new ArrayList<>();
    @SerializedName("timezone")
    @com.google.gson.annotations.Expose
    private List<String> timezone = new ArrayList<>();
    @SerializedName("phone_country")
    @com.google.gson.annotations.Expose
    private List<String> phoneCountry = new ArrayList<>();
    @SerializedName("city")
    @com.google.gson.annotations.Expose
    private List<String> city = new ArrayList<>();
    @SerializedName("address")
    @com.google.gson.annotations.Expose
    private List<String> address = new ArrayList<>();
    @SerializedName("address2")
    @com.google.gson.annotations.Expose
    private List<String> address2 = new ArrayList<>();
    @SerializedName("gender")
    @com.google.gson.annotations.Expose
    private List<String> gender = new ArrayList<>();
    @SerializedName("last_name")
    @com.google.gson.annotations.Expose
    private List<String> lastName = new ArrayList<>();
    @SerializedName("name")
    @com.google.gson.annotations.Expose
    private List<String> name = new ArrayList<>();
    @SerializedName("payment_slug")
    @com.google.gson.annotations.Expose
    private List<String> paymentSlug = new ArrayList<>();
    @SerializedName("amount")
    @com.google.gson.annotations.Expose
    private List<String> amount = new ArrayList<>();
    @SerializedName("phone_number")
    @com.google.gson.annotations.Expose
    private List<String> phoneNumber = new ArrayList<>();

    /**
     * CREATOR must be public, static and named exactly this for Android to rebuild Error objects
     * and arrays from a Parcel.
     */
    public final static android.os.Parcelable.Creator<Error> CREATOR = new Creator<Error>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        public Error[] newArray(int size) {
            return (new Error[size]);
        }

    }
            ;

    /**
     * Relies on the field initializers having run first. readList adds into an existing list, so
     * each field must already hold an empty list.
     */
    protected Error(Parcel in) {
        // The read order here must match writeToParcel line for line. The getters below are
        // alphabetical, and that order has no bearing on the parcel layout.
        in.readList(this.email, (String.class.getClassLoader()));
        in.readList(this.password, (String.class.getClassLoader()));
        in.readList(this.newPassword, (String.class.getClassLoader()));
        in.readList(this.phone, String.class.getClassLoader());

        in.readList(this.birthday, String.class.getClassLoader());
        in.readList(this.state, String.class.getClassLoader());
        in.readList(this.country, String.class.getClassLoader());
        in.readList(this.postalCode, String.class.getClassLoader());
        in.readList(this.timezone, String.class.getClassLoader());
        in.readList(this.phoneCountry, String.class.getClassLoader());
        in.readList(this.city, String.class.getClassLoader());
        in.readList(this.address, String.class.getClassLoader());
        in.readList(this.address2, String.class.getClassLoader());
        in.readList(this.gender, String.class.getClassLoader());
        in.readList(this.lastName, String.class.getClassLoader());
        in.readList(this.name, String.class.getClassLoader());
        in.readList(this.paymentSlug, String.class.getClassLoader());
        in.readList(this.amount, String.class.getClassLoader());
        in.readList(this.phoneNumber, String.class.getClassLoader());
    }

    /**
     * Gson uses this no-argument constructor, so the field initializers run and every list starts
     * empty before JSON values are set.
     */
    public Error() {
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object and in
     * whatever is later parceled.
     */
    public List<String> getAddress() {
        return address;
    }

    public List<String> getAddress2() {
        return address2;
    }

    public List<String> getAmount() {
        return amount;
    }

    public List<String> getBirthday() {
        return birthday;
    }

    public List<String> getCity() {
        return city;
    }

    public List<String> getCountry() {
        return country;
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getGender() {
        return gender;
    }

    public List<String> getLastName() {
        return lastName;
    }

    public List<String> getName() {
        return name;
    }

    public List<String> getNewPassword() {
        return newPassword;
    }

    public List<String> getPassword() {
        return password;
    }

    public List<String> getPaymentSlug() {
        return paymentSlug;
    }

    public List<String> getPhone() {
        return phone;
    }

    public List<String> getPhoneCountry() {
        return phoneCountry;
    }

    public List<String> getPhoneNumber() {
        return phoneNumber;
    }

    public List<String> getPostalCode() {
        return postalCode;
    }

    public List<String> getState() {
        return state;
    }

    public List<String> getTimezone() {
        return timezone;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces the list object itself, and later reads through the getter and writeToParcel use
     * the new list.
     */
    public void setAddress(List<String> address) {
        this.address = address;
    }

    public void setAddress2(List<String> address2) {
        this.address2 = address2;
    }

    public void setAmount(List<String> amount) {
        this.amount = amount;
    }

    public void setBirthday(List<String> birthday) {
        this.birthday = birthday;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    public void setGender(List<String> gender) {
        this.gender = gender;
    }

    public void setLastName(List<String> lastName) {
        this.lastName = lastName;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public void setNewPassword(List<String> newPassword) {
        this.newPassword = newPassword;
    }

    public void setPassword(List<String> password) {
        this.password = password;
    }

    public void setPaymentSlug(List<String> paymentSlug) {
        this.paymentSlug = paymentSlug;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public void setPhoneCountry(List<String> phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public void setPhoneNumber(List<String> phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostalCode(List<String> postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(List<String> state) {
        this.state = state;
    }

    public void setTimezone(List<String> timezone) {
        this.timezone = timezone;
    }

    /**
     * Each writeList stores the list length and then every element. The order here is the contract
     * the Parcel constructor reads by.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeList(this.email);
        dest.writeList(this.password);
        dest.writeList(this.newPassword);
        dest.writeList(this.phone);
        dest.writeList(this.birthday);
        dest.writeList(this.state);
        dest.writeList(this.country);
        dest.writeList(this.postalCode);
        dest.writeList(this.timezone);
        dest.writeList(this.phoneCountry);
        dest.writeList(this.city);
        dest.writeList(this.address);
        dest.writeList(this.address2);
        dest.writeList(this.gender);
        dest.writeList(this.lastName);
        dest.writeList(this.name);
        dest.writeList(this.paymentSlug);
        dest.writeList(this.amount);
        dest.writeList(this.phoneNumber);
    }
}
