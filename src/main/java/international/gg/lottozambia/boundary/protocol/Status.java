package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.SerializedName;

import international.gg.world.R;

/**
 * The enum for the 4 possible statuses we could see while requesting tickets from the server.
 */
public enum Status {

    /**
     * Fallback for a status that is not recognised.
     */
    UNKNOWN(R.string.unknown),

    /**
     * The ticket is still waiting for its draw.
     **/
    @SerializedName("pending")
    PENDING(R.string.pending),

    /**
     * We won at least one prize.
     */

    @SerializedName("won")
    WON(R.string.won),

    /**
     * We did not win any prizes.
     */
    @SerializedName("nowinnings")
    NOWINNINGS(R.string.no_winnings);

    /**
     * The string resource id of the localized name of this status.
     */
    private final int value;

    /**
     * The main (only) constructor
     *
     * @param value the string resource id of the localized name
     */
    Status(int value) {
        // Ticket parcels a status by its ordinal, so the constants must keep their order. UNKNOWN
        // has no serialized name and is reached only through StatusAdapter's fallback.
        this.value = value;
    }

    /**
     * Get the string resource id of the localized name of this status.
     *
     * @return #value
     */
    public int getValue() {
        return this.value;
    }
}
