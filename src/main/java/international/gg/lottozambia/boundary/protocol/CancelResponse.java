/*
 * Holds the message text that Gson reads from the message key of a cancel reply.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelResponse {

  @Expose
  @SerializedName("message")
  private String message;

  public String getMessage() {
    return message;
  }
}
