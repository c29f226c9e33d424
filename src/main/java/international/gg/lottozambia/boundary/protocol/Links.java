/*
 * Holds the pagination links of a JSON response (first, last, prev and next) as filled by Gson,
 * and parcels them for passing between Android components. first and next are typed as strings,
 * while last and prev are plain Objects, so Gson stores whatever kind of JSON value it finds
 * there. All four are written with writeValue and read back with readValue in the same order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Links implements Parcelable {

	    @SerializedName("first")
	    @Expose
	    private String first;

	    /**
	     * Typed as Object, so Gson gives a String for a JSON string, a Double for a number and
	     * null for JSON null.
	     */
	    @SerializedName("last")
	    @Expose
	    private Object last;

	    @SerializedName("prev")
	    @Expose
	    private Object prev;

	    @SerializedName("next")
	    @Expose
	    private String next;
	    
	    public final static android.os.Parcelable.Creator<Links> CREATOR = new Creator<Links>() {


	        @SuppressWarnings({
	            "unchecked"
	        })
	        public Links createFromParcel(Parcel in) {
	            return new Links(in);
	        }

	        public Links[] newArray(int size) {
	            return (new Links[size]);
	        }

	    }
	    ;

	    protected Links(Parcel in) {
	        this.first = ((String) in.readValue((String.class.getClassLoader())));
	        // readValue restores the value by the type tag that writeValue stored, so the declared
	        // Object type needs no cast.
	        this.last = in.readValue((Object.class.getClassLoader()));
	        this.prev = in.readValue((Object.class.getClassLoader()));
	        this.next = ((String) in.readValue((String.class.getClassLoader())));
	    }

	    public Links() {
	    }

	    /**
	    * 
	    * @return
	    *     The first
	    */
	    public String getFirst() {
	        return first;
	    }

	    /**
	    * 
	    * @param first
	    *     The first
	    */
	    public void setFirst(String first) {
	        this.first = first;
	    }

	    /**
	    * 
	    * @return
	    *     The last
	    */
	    public Object getLast() {
	        return last;
	    }

	    /**
	    * 
	    * @param last
	    *     The last
	    */
	    public void setLast(Object last) {
	        this.last = last;
	    }

	    /**
	    * 
	    * @return
	    *     The prev
	    */
	    public Object getPrev() {
	        return prev;
	    }

	    /**
	    * 
	    * @param prev
	    *     The prev
	    */
	    public void setPrev(Object prev) {
	        this.prev = prev;
	    }

	    /**
	    * 
	    * @return
	    *     The next
	    */
	    public String getNext() {
	        return next;
	    }

	    /**
	    * 
	    * @param next
	    *     The next
	    */
	    public void setNext(String next) {
	        this.next = next;
	    }

	   

		@Override
	    public int describeContents() {
	        return 0;
	    }

	    /**
	     * writeValue accepts only types Parcel knows how to write, so last and prev must hold such
	     * a value or writing fails.
	     */
	    @Override
	    public void writeToParcel(Parcel dest, int flags) {
	        dest.writeValue(first);
	        dest.writeValue(last);
	        dest.writeValue(prev);
	        dest.writeValue(next);
	    }
}
