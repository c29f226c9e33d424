/*
 * Lists transaction states. Each state has a string resource for its label, and getColor picks a
 * colour per state; the states the server sends also carry Gson names.
 */
package international.gg.lottozambia.boundary.protocol;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import international.gg.world.R;

public enum TransactionStatus {
	UNKNOWN(R.string.unknown),
	@SerializedName("pending") PENDING(R.string.transaction_status_pending),
	@SerializedName("confirmed") CONFIRMED(R.string.confirmed),
	@SerializedName("failure") FAILURE(R.string.failure),
	@SerializedName("declined") DECLINED(R.string.declined),
	@SerializedName("canceled") CANCELED(R.string.canceled),
	ALL_TRANSACTIONS(R.string.all_statuses);

	private final int value;

	TransactionStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * UNKNOWN, PENDING and CONFIRMED use the accent colour, and FAILURE, DECLINED and CANCELED use
	 * the error colour. ALL_TRANSACTIONS falls to the default, which is also the accent colour.
	 */
	public int getColor(Context context) {
		switch (this) {
			case UNKNOWN:
			case PENDING:
			case CONFIRMED:
				return context.getResources().getColor(R.color.colorAccent);
			case FAILURE:
			case DECLINED:
			case CANCELED:
				return context.getResources().getColor(R.color.error);
			default:
				return context.getResources().getColor(R.color.colorAccent);
		}
	}
}
