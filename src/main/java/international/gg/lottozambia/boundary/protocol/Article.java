/*
 * Holds one news article decoded from JSON by Gson, where each @SerializedName ties a field to its
 * snake_case key, and lets it pass between Android components as a Parcelable. The Parcel
 * constructor reads the eight fields in exactly the order writeToParcel writes them, so both must
 * be edited together. Each date is kept twice: once as a Date and once as the server's string with
 * timezone. getMediumCreatedAt turns the Date form into display text through a shared formatter.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import international.gg.lottozambia.ArticleConstants;

import java.util.Date;

public class Article implements Parcelable {

    /**
     * Android rebuilds parceled objects through this public static field. createFromParcel hands
     * off to the Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * Typed date that Gson fills from created_at; the string field below keeps the server's
     * timezone form as it arrived.
     */
    @Expose
    @SerializedName("created_at")
    private Date createdAt;
    @Expose
    @SerializedName("created_at_with_timezone")
    private String createdAtWithTimezone;
    @Expose
    @SerializedName("updated_at")
    private Date updatedAt;
    @Expose
    @SerializedName("updated_at_with_timezone")
    private String updatedAtWithTimezone;

    /**
     * Gson creates the object with this constructor and then fills fields from JSON, so keys
     * missing from the JSON leave their fields null.
     */
    public Article() {
    }

    /**
     * readValue reads back the type tag that writeValue stored, so null fields come back as null.
     * Each cast relies on this order matching writeToParcel exactly; a shift puts values into the
     * wrong field or fails the cast with ClassCastException.
     */
    protected Article(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        text = (String) in.readValue(String.class.getClassLoader());
        // Date has no dedicated Parcel type, so it travels as a Serializable and comes back as a
        // new Date object.
        createdAt = (Date) in.readValue(Date.class.getClassLoader());
        createdAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (Date) in.readValue(Date.class.getClassLoader());
        updatedAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtWithTimezone() {
        return createdAtWithTimezone;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Formats createdAt with the shared medium formatter, so it depends on createdAt having been
     * set, either by Gson or by setCreatedAt.
     */
    public String getMediumCreatedAt() {
        return ArticleConstants.MEDIUM_FORMAT.format(getCreatedAt());
    }

    public String getSlug() {
        return slug;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedAtWithTimezone() {
        return updatedAtWithTimezone;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtWithTimezone(String createdAtWithTimezone) {
        this.createdAtWithTimezone = createdAtWithTimezone;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedAtWithTimezone(String updatedAtWithTimezone) {
        this.updatedAtWithTimezone = updatedAtWithTimezone;
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a debug string of every field; null values show as the text null.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("Article{id=")
                .append(id)
                .append(", title='")
                .append(title)
                .append("', slug='")
                .append(slug)
                .append("', text='")
                .append(text)
                .append("', createdAt='")
                .append(createdAt)
                .append("', createdAtWithTimezone='")
                .append(createdAtWithTimezone)
                .append("', updatedAt='")
                .append(updatedAt)
                .append("', updatedAtWithTimezone='")
                .append(updatedAtWithTimezone)
                .append("'}")
                .toString();
    }

    /**
     * Writes each field with a type tag, in the read order of the Parcel constructor. A new field
     * must go at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(slug);
        dest.writeValue(text);
        dest.writeValue(createdAt);
        dest.writeValue(createdAtWithTimezone);
        dest.writeValue(updatedAt);
        dest.writeValue(updatedAtWithTimezone);
    }
}
