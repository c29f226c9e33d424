/*
 * Gson fills the annotated fields from the profile JSON. The countries and timezones maps are
 * transient, so Gson neither reads nor writes them, and they are filled afterwards through their
 * setters. Name, last name and balance have setters, so a held copy can be updated in place
 * without parsing a new profile.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The signed-in user's profile, with the code-to-name maps of countries and timezones that the
 * profile screens show names from.
 */
public class ProfileResponse {

  @SerializedName("id") @Expose private Integer id;
  @SerializedName("name") @Expose private String name;
  @SerializedName("last_name") @Expose private String lastName;
  @SerializedName("email") @Expose private String email;
  @SerializedName("phone") @Expose private String phone;
  /**
   * The primitive boolean flags here and below default to false when their key is missing, so a
   * missing permission or setting reads as off.
   */
  @SerializedName("confirmed") @Expose private boolean confirmed;
  @SerializedName("address") @Expose private String address;
  @SerializedName("address2") @Expose private String address2;
  @SerializedName("city") @Expose private String city;
  @SerializedName("postal_code") @Expose private String postalCode;
  @SerializedName("country") @Expose private String country;
  @SerializedName("state") @Expose private String state;
  @SerializedName("timezone") @Expose private String timezone;
  @SerializedName("gender") @Expose private String gender;
  /**
   * Gson parses the birthday string into a Date, so its date format must accept what the server
   * sends. A string it cannot parse makes Gson throw, and the whole profile then fails to parse.
   */
  @SerializedName("birthday") @Expose private Date birthday;
  /**
   * The balance is kept as the string the server sent. It is not parsed into a number here.
   */
  @SerializedName("balance") @Expose private String balance;
  @SerializedName("is_reseller") @Expose private boolean reseller;
  @SerializedName("can_sell_to_customers") @Expose private boolean canSellToCustomers;
  /**
   * This value is boxed, so it is null when the key is missing, unlike the boolean flags around
   * it.
   */
  @SerializedName("commission_percent") @Expose private Integer commissionPercent;
  @SerializedName("can_print") @Expose private boolean canPrint;
  @SerializedName("confirm_on_purchase") @Expose private boolean confirmOnPurchase;
  @SerializedName("jackpot_hidden") @Expose private boolean jackpotHidden;
  @SerializedName("ticket_template") @Expose private String ticketTemplate;

  /**
   * Field initializers run through the default constructor, so both maps start empty, not null. A
   * LinkedHashMap keeps insertion order, so names listed from it come out in the order they were
   * put in.
   */
  private transient Map<String, String> countries = new LinkedHashMap<>();
  private transient Map<String, String> timezones = new LinkedHashMap<>();

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getEmail() {
    return email;
  }

  public String getPhone() {
    return phone;
  }

  public boolean isConfirmed() {
    return confirmed;
  }

  public String getAddress() {
    return address;
  }

  public String getAddress2() {
    return address2;
  }

  public String getCity() {
    return city;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getCountry() {
    return country;
  }

  public String getState() {
    return state;
  }

  public String getTimezone() {
    return timezone;
  }

  public String getGender() {
    return gender;
  }

  public Date getBirthday() {
    return birthday;
  }

  public String getBalance() {
    return balance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public boolean isReseller() {
    return reseller;
  }

  public boolean canSellToCustomers() {
    return canSellToCustomers;
  }

  public Integer getCommissionPercent() {
    return commissionPercent;
  }

  public boolean canPrint() {
    return canPrint;
  }

  public boolean isConfirmOnPurchase() {
    return confirmOnPurchase;
  }

  public boolean isJackpotHidden() {
    return jackpotHidden;
  }

  public String getTicketTemplate() {
    return ticketTemplate;
  }

  public Map<String, String> getCountries() {
    return countries;
  }

  public void setCountries(Map<String, String> countries) {
    // The given map replaces the held one as it is. A null passed here makes getCountries return
    // null.
    this.countries = countries;
  }

  public Map<String, String> getTimezones() {
    return timezones;
  }

  public void setTimezones(Map<String, String> timezones) {
    this.timezones = timezones;
  }
}
