/*
 * Gson adapter that turns a status string into a Status by comparing it with the enum constant
 * names.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class StatusAdapter extends TypeAdapter<Status> {

    @Override public void write(JsonWriter out, Status value) throws
                                                                                        IOException {

    }

    @Override public Status read(JsonReader in) throws IOException {
        // Spaces are stripped and case is ignored, so "No Winnings" becomes "NoWinnings" and
        // matches NOWINNINGS. Any unmatched text gives UNKNOWN.
        String status = in.nextString().replaceAll(" ", "");

        for (Status s : Status.values()) {
            if (s.name().equalsIgnoreCase(status)) {
                return s;
            }
        }
        return Status.UNKNOWN;
    }
}
