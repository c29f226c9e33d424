/*
 * Holds one ticket listing as Gson reads it from "data", "links" and "meta", and carries it
 * through a Parcel. Both constructors start tickets as an empty list. The Parcel constructor then
 * reads tickets, links and meta in the order writeToParcel writes them.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketsResponse implements Parcelable {

    @Expose @SerializedName("data") private List<Ticket> tickets;
    @Expose @SerializedName("links") private Links links;
    @Expose @SerializedName("meta") private Meta meta;

    public final static Parcelable.Creator<TicketsResponse> CREATOR = new Creator<TicketsResponse>() {

        @SuppressWarnings({"unchecked"})
        public TicketsResponse createFromParcel(Parcel in) {
            return new TicketsResponse(in);
        }

        public TicketsResponse[] newArray(int size) {
            return (new TicketsResponse[size]);
        }

    };

    /**
     * No args constructor for use in serialization
     */
    public TicketsResponse() {
        // Keeps tickets non-null when the JSON has no "data" key, because Gson only replaces the
        // list when that key is present.
        this.tickets = new ArrayList<>();
    }


    protected TicketsResponse(Parcel in) {
        // readList appends into an existing list, so the list must be created first; each Ticket
        // is rebuilt through Ticket's class loader.
        this.tickets = new ArrayList<>();
        in.readList(this.tickets, (Ticket.class.getClassLoader()));
        this.links = ((Links) in.readValue((Links.class.getClassLoader())));
        this.meta = ((Meta) in.readValue((Meta.class.getClassLoader())));
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(tickets);
        // writeValue tags each value, so a null links or meta reads back as null in the Parcel
        // constructor.
        dest.writeValue(links);
        dest.writeValue(meta);
    }
}
