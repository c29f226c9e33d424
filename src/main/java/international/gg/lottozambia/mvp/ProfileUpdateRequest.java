/*
 * Gson serializes this object as a request body, and nothing reads it back, so it has only
 * setters. Each setter fills the one JSON key named in its field's annotation. A field left unset
 * stays null, and Gson leaves null fields out of its output unless it is set to serialize nulls,
 * so an unset field's key is then not sent at all.
 */
package international.gg.lottozambia.mvp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The edited profile as the server takes it: country, state and timezone as codes, gender as
 * "male", "female" or "", the birthday as dd/MM/yyyy.
 */
public class ProfileUpdateRequest {

  @SerializedName("name") @Expose private String name;
  @SerializedName("last_name") @Expose private String lastName;
  @SerializedName("address") @Expose private String address;
  @SerializedName("address2") @Expose private String address2;
  @SerializedName("city") @Expose private String city;
  @SerializedName("postal_code") @Expose private String postalCode;
  @SerializedName("country") @Expose private String country;
  @SerializedName("state") @Expose private String state;
  @SerializedName("timezone") @Expose private String timezone;
  @SerializedName("gender") @Expose private String gender;
  /**
   * Unlike the Date in ProfileResponse, the birthday here is a plain string. The caller must
   * format it as dd/MM/yyyy, with day and month zero-padded to two digits and joined by slashes.
   */
  @SerializedName("birthday") @Expose private String birthday;

  public void setName(String name) {
    this.name = name;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddress2(String address2) {
    this.address2 = address2;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }
}
