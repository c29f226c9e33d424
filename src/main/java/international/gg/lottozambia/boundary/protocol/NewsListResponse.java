/*
 * Carries one page of a paginated news listing: the News items under the JSON key data, plus the
 * page number, page size, neighbouring page links and range fields that come with them. Like the
 * other protocol objects it round-trips through a Parcel, and the constructor reads in exactly the
 * order writeToParcel writes. The News list is parcelled element by element with writeList, so
 * each News is written through its own Parcelable methods and reloaded with News's class loader.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsListResponse implements Parcelable {
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;

    /**
     * Mapped from the key data. It starts empty so the Parcel constructor can append into it, and
     * so getNews returns a list even when the key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<News> news = new ArrayList<>();

    @Expose
    @SerializedName("first_page_url")
    private String firstPageUrl;

    @Expose
    @SerializedName("from")
    private Integer from;

    /**
     * Typed as Object, so Gson stores whatever JSON value appears here with no fixed Java type.
     * getNextPageUrl hands it back unchanged, so callers must check its runtime type before use.
     */
    @Expose
    @SerializedName("next_page_url")
    private Object nextPageUrl;

    @Expose
    @SerializedName("path")
    private String path;

    @Expose
    @SerializedName("per_page")
    private Integer perPage;

    /**
     * Uses the same Object typing as nextPageUrl, so callers must check its runtime type in the
     * same way.
     */
    @Expose
    @SerializedName("prev_page_url")
    private Object prevPageUrl;

    @Expose
    @SerializedName("to")
    private Integer to;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("image_thumbnail_url")
    private String imageThumbnailUrl;

    /**
     * Must match writeToParcel field for field. The news list is appended into the
     * already-initialized field. The two Object links are read without a cast, since their type is
     * not fixed.
     */
    protected NewsListResponse(Parcel in) {
        currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each element was written with its class name, so News's class loader is supplied to
        // resolve it.
        in.readList(news, News.class.getClassLoader());
        firstPageUrl = (String) in.readValue(String.class.getClassLoader());
        from = (Integer) in.readValue(Integer.class.getClassLoader());
        nextPageUrl = in.readValue(Object.class.getClassLoader());
        path = (String) in.readValue(String.class.getClassLoader());
        perPage = (Integer) in.readValue(Integer.class.getClassLoader());
        prevPageUrl = in.readValue(Object.class.getClassLoader());
        to = (Integer) in.readValue(Integer.class.getClassLoader());
        imageUrl = (String) in.readValue(String.class.getClassLoader());
        imageThumbnailUrl = (String) in.readValue(String.class.getClassLoader());
    }

    public NewsListResponse() {
    }

    public static final Creator<NewsListResponse> CREATOR = new Creator<NewsListResponse>() {
        @Override
        public NewsListResponse createFromParcel(Parcel in) {
            return new NewsListResponse(in);
        }

        @Override
        public NewsListResponse[] newArray(int size) {
            return new NewsListResponse[size];
        }
    };

    public Integer getCurrentPage() {
        return currentPage;
    }

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public Integer getFrom() {
        return from;
    }

    public String getImageThumbnailUrl() {
        return imageThumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<News> getNews() {
        return news;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public String getPath() {
        return path;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public Object getPrevPageUrl() {
        return prevPageUrl;
    }

    public Integer getTo() {
        return to;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrl = firstPageUrl;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setImageThumbnailUrl(String imageThumbnailUrl) {
        this.imageThumbnailUrl = imageThumbnailUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    /**
     * Prints the whole News list through each article's own toString, so the output grows with the
     * page size.
     */
    @Override
    public String toString() {
        return "NewsListResponse{" +
                "currentPage=" + currentPage +
                ", news=" + news +
                ", firstPageUrl='" + firstPageUrl + '\'' +
                ", from=" + from +
                ", nextPageUrl=" + nextPageUrl +
                ", path='" + path + '\'' +
                ", perPage=" + perPage +
                ", prevPageUrl=" + prevPageUrl +
                ", to=" + to +
                ", imageUrl=" + imageUrl +
                ", imageThumbnailUrl=" + imageThumbnailUrl +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the constructor's read order. writeValue accepts the Object page links only when
     * their runtime type is one Parcel supports, such as a String or null; any other type makes it
     * throw a RuntimeException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currentPage);
        dest.writeList(news);
        dest.writeValue(firstPageUrl);
        dest.writeValue(from);
        dest.writeValue(nextPageUrl);
        dest.writeValue(path);
        dest.writeValue(perPage);
        dest.writeValue(prevPageUrl);
        dest.writeValue(to);
        dest.writeValue(imageUrl);
        dest.writeValue(imageThumbnailUrl);
    }
}
