package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment method for deposits and withdrawals. Its fees are in fixed_fee_currency (an ISO code);
 * currency_rate converts one US dollar into that currency. phone_number is the number last used
 * with the method, if any. The selection flag is the app's own.
 */
public class Payment {

  @SerializedName("name") @Expose private String name;
  @SerializedName("slug") @Expose private String slug;
  @SerializedName("image") @Expose private String image;
  @SerializedName("phone_number") @Expose private String phoneNumber;
  @SerializedName("show_phone_field") @Expose private boolean showPhoneField;
  @SerializedName("min_payment") @Expose private Double minPayment;
  @SerializedName("fee_percent") @Expose private String feePercent;
  @SerializedName("fixed_fee") @Expose private String fixedFee;
  @SerializedName("fixed_fee_currency") @Expose private String fixedFeeCurrency;
  @SerializedName("currency_rate") @Expose private String currencyRate;

  private transient boolean selectedPayment;

  public String getName() {
    return name;
  }

  public String getSlug() {
    return slug;
  }

  public String getImage() {
    return image;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public boolean getShowPhoneField() {
    return showPhoneField;
  }

  /** The smallest amount, in fixed_fee_currency; null when there is none. */
  public Double getMinPayment() {
    return minPayment;
  }

  public String getFeePercent() {
    return feePercent;
  }

  public String getFixedFee() {
    return fixedFee;
  }

  public String getFixedFeeCurrency() {
    return fixedFeeCurrency;
  }

  public String getCurrencyRate() {
    return currencyRate;
  }

  public boolean isSelectedPayment() {
    return selectedPayment;
  }

  public void setSelectedPayment(boolean selectedPayment) {
    this.selectedPayment = selectedPayment;
  }
}
