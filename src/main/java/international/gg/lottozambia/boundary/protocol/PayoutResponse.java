package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a payout: the server's message and the ticket as it now stands.
 */
public class PayoutResponse {

  @SerializedName("message") @Expose private String message;
  @SerializedName("ticket") @Expose private Ticket ticket;

  public String getMessage() {
    return message;
  }

  public Ticket getTicket() {
    return ticket;
  }
}
