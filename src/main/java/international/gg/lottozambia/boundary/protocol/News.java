/*
 * Represents one news article received as JSON: title, short and full text, image links, and
 * creation and update moments. The two moments are kept both as Date values and as
 * timezone-bearing strings. The article can also move between Android components as a Parcelable,
 * with the Parcel constructor and writeToParcel handling the ten fields in one shared order.
 * getMediumCreatedAt is the only derived value, formatting createdAt through a formatter shared
 * from ArticleConstants.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import international.gg.lottozambia.ArticleConstants;

import java.util.Date;

public class News implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("short_text")
    private String shortText;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Gson turns the JSON value into a Date. The timezone-bearing text of the same moment is kept
     * separately in createdAtWithTimezone.
     */
    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    @Expose
    @SerializedName("created_at_with_timezone")
    private String createdAtWithTimezone;

    /**
     * Same pairing as createdAt: the Date here and its timezone-bearing text in
     * updatedAtWithTimezone.
     */
    @Expose
    @SerializedName("updated_at")
    private Date updatedAt;

    @Expose
    @SerializedName("updated_at_with_timezone")
    private String updatedAtWithTimezone;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("image_thumbnail_url")
    private String imageThumbnailUrl;

    /**
     * Reads in the same order writeToParcel writes. Date is Serializable, so writeValue stores
     * each date as a serialized object, and readValue returns a Date that the cast accepts.
     */
    protected News(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        shortText = (String) in.readValue(String.class.getClassLoader());
        text = (String) in.readValue(String.class.getClassLoader());
        createdAt = (Date) in.readValue(Date.class.getClassLoader());
        createdAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (Date) in.readValue(Date.class.getClassLoader());
        updatedAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
        imageUrl = (String) in.readValue(String.class.getClassLoader());
        imageThumbnailUrl = (String) in.readValue(String.class.getClassLoader());
    }

    public News() {
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtWithTimezone() {
        return createdAtWithTimezone;
    }

    public Integer getId() {
        return id;
    }

    public String getImageThumbnailUrl() {
        return imageThumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Passes createdAt unchanged to the shared MEDIUM_DATE_FORMAT, so the result follows that
     * formatter's pattern. The article needs a creation date for this to produce text.
     */
    public String getMediumCreatedAt() {
        return ArticleConstants.MEDIUM_DATE_FORMAT.format(createdAt);
    }

    public String getShortText() {
        return shortText;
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

    public void setImageThumbnailUrl(String imageThumbnailUrl) {
        this.imageThumbnailUrl = imageThumbnailUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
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
     * Includes every field, the full article text among them, so the output can be long.
     */
    @Override
    public String toString() {
        return "News{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", shortText='" + shortText + '\'' +
                ", text='" + text + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", createdAtWithTimezone='" + createdAtWithTimezone + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", updatedAtWithTimezone='" + updatedAtWithTimezone + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageThumbnailUrl='" + imageThumbnailUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same order as the constructor reads. Fields may be null, because writeValue records
     * a null tag and readValue turns it back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(shortText);
        dest.writeValue(text);
        dest.writeValue(createdAt);
        dest.writeValue(createdAtWithTimezone);
        dest.writeValue(updatedAt);
        dest.writeValue(updatedAtWithTimezone);
        dest.writeValue(imageUrl);
        dest.writeValue(imageThumbnailUrl);
    }
}
