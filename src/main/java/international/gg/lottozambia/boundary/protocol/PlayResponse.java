/*
 * Gson fills this purchase answer, and it can be parceled so the result can go to another screen.
 * Each line is a ListOfParcelableArrayList and travels as a typed list through that type's
 * CREATOR, while the ticket is nested as its own Parcelable.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to a play or a repurchase: the lines bought, each a list of groups of numbers, and the
 * ticket that holds them.
 */
public class PlayResponse implements Parcelable {

  @Expose
  @SerializedName("lines")
  private List<ListOfParcelableArrayList> lines = new ArrayList<>();
  @Expose
  @SerializedName("ticket")
  private Ticket ticket;

  public static final Creator<PlayResponse> CREATOR = new Creator<PlayResponse>() {
    @Override
    public PlayResponse createFromParcel(Parcel in) {
      return new PlayResponse(in);
    }

    @Override
    public PlayResponse[] newArray(int size) {
      return new PlayResponse[size];
    }
  };

  public PlayResponse() {
  }

  protected PlayResponse(Parcel in) {
    // readTypedList fills the list made by the field initializer, which runs before this body. The
    // lines must be read before the ticket because writeToParcel writes them in that order.
    in.readTypedList(lines, ListOfParcelableArrayList.CREATOR);
    ticket = in.readParcelable(Ticket.class.getClassLoader());
  }

  public List<ListOfParcelableArrayList> getLines() {
    return lines;
  }

  public Ticket getTicket() {
    return ticket;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(lines);
    dest.writeParcelable(ticket, flags);
  }
}
