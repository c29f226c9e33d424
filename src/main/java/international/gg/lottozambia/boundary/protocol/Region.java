package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state of a country: the value the profile keeps and the name shown.
 */
public class Region {

  @SerializedName("value") @Expose private String value;
  @SerializedName("name") @Expose private String name;

  public String getValue() {
    return value;
  }

  public String getName() {
    return name;
  }
}
