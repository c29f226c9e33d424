/*
 * Lets a list of ParcelableArrayList groups travel through a Parcel as one object. The class is
 * itself an ArrayList: writeToParcel writes its own elements with writeList, and the Parcel
 * constructor reads them back into itself.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ListOfParcelableArrayList extends ArrayList<ParcelableArrayList> implements Parcelable {

    /**
     * Fixed because ArrayList is Serializable and this subclass inherits that.
     */
    private static final long serialVersionUID = -8516873361351845306L;

    public final static Creator<ListOfParcelableArrayList> CREATOR = new Creator<ListOfParcelableArrayList>() {

        @SuppressWarnings({
            "unchecked"
        })
        public ListOfParcelableArrayList createFromParcel(Parcel in) {
            return new ListOfParcelableArrayList(in);
        }

        public ListOfParcelableArrayList[] newArray(int size) {
            return (new ListOfParcelableArrayList[size]);
        }

    }
    ;

    public ListOfParcelableArrayList() {
        super();
    }

    protected ListOfParcelableArrayList(Parcel in) {
        // Starts from an empty list and appends each element, resolving ParcelableArrayList
        // through its class loader.
        in.readList(ListOfParcelableArrayList.this, (ParcelableArrayList.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(ListOfParcelableArrayList.this);
    }

}
