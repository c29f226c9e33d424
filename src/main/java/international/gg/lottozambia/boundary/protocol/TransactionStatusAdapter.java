/*
 * Turns a status string from JSON into a TransactionStatus by matching it against the constant
 * names.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

class TransactionStatusAdapter extends TypeAdapter<TransactionStatus> {
	@Override
	public TransactionStatus read(JsonReader in) throws IOException {
		// Spaces are removed and case is ignored, so "Con firmed" or "confirmed" both give
		// CONFIRMED. Any text that matches no constant name gives UNKNOWN.
		String status = in.nextString().replaceAll(" ", "");
		for (TransactionStatus statusTransaction : TransactionStatus.values()) {
			if (statusTransaction.name().equalsIgnoreCase(status)) {
				return statusTransaction;
			}
		}
		return TransactionStatus.UNKNOWN;
	}

	@Override
	public void write(JsonWriter out, TransactionStatus value) {

	}
}
