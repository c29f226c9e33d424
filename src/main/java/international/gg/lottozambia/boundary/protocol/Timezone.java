package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A timezone the profile can name: its key and its name.
 */
public class Timezone {

  @SerializedName("code") @Expose private String code;
  @SerializedName("name") @Expose private String name;

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
