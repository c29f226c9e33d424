/*
 * Gson fills the paging position from the JSON, and the object can travel in a Parcel with the
 * list it describes. Both values are boxed and may be null, so they go through writeValue and
 * readValue, current page first and then last page.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a page stands in a paged list: the page number and the last page's.
 */
public class Meta implements Parcelable {

  @SerializedName("current_page") @Expose private Integer currentPage;
  @SerializedName("last_page") @Expose private Integer lastPage;

  /**
   * Android's Parcel code calls this to rebuild a Meta from what writeToParcel wrote.
   */
  public static final Creator<Meta> CREATOR = new Creator<Meta>() {
    @Override
    public Meta createFromParcel(Parcel in) {
      return new Meta(in);
    }

    @Override
    public Meta[] newArray(int size) {
      return new Meta[size];
    }
  };

  public Meta() {
  }

  protected Meta(Parcel in) {
    currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
    lastPage = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  public Integer getCurrentPage() {
    return currentPage;
  }

  public Integer getLastPage() {
    return lastPage;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(currentPage);
    dest.writeValue(lastPage);
  }
}
