package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country the profile can name: its code and its name.
 */
public class Country {

  @SerializedName("code") @Expose private String code;
  @SerializedName("name") @Expose private String name;

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
