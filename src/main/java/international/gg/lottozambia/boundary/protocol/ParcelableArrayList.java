package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One group of numbers (a draw's main or bonus numbers, or a pick) that can travel in a Parcel.
 */
public class ParcelableArrayList extends ArrayList<Integer> implements Parcelable {

  public static final Creator<ParcelableArrayList> CREATOR = new Creator<ParcelableArrayList>() {
    @Override
    public ParcelableArrayList createFromParcel(Parcel in) {
      ParcelableArrayList list = new ParcelableArrayList();
      in.readList(list, Integer.class.getClassLoader());
      return list;
    }

    @Override
    public ParcelableArrayList[] newArray(int size) {
      return new ParcelableArrayList[size];
    }
  };

  public ParcelableArrayList() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this);
  }
}
