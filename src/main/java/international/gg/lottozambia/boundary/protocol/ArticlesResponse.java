/*
 * Carries one page of articles from a paginated JSON reply: the article list under data, plus the
 * page number, item range, page size and links to neighbouring pages. Gson fills it through the
 * no-argument constructor. Parcelable support lets the whole page, including each Article, be
 * handed between Android components. The Parcel constructor mirrors writeToParcel field by field,
 * so their order is a shared contract.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticlesResponse implements Parcelable {

    /**
     * Public static creator that Android uses to rebuild the page; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<ArticlesResponse> CREATOR = new Creator<ArticlesResponse>() {
        @Override
        public ArticlesResponse createFromParcel(Parcel in) {
            return new ArticlesResponse(in);
        }

        @Override
        public ArticlesResponse[] newArray(int size) {
            return new ArticlesResponse[size];
        }
    };
    /**
     * Starts as an empty list, so a reply without a data key yields no articles rather than null.
     * It also gives the Parcel constructor a list to read into.
     */
    @Expose
    @SerializedName("data")
    private List<Article> articles = new ArrayList<>();
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    @Expose
    @SerializedName("first_page_url")
    private String firstPageUrl;
    @Expose
    @SerializedName("from")
    private Integer from;
    /**
     * Stays null when the JSON has no next_page_url or gives null for it; the same holds for
     * prevPageUrl.
     */
    @Expose
    @SerializedName("next_page_url")
    private String nextPageUrl;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("per_page")
    private Integer perPage;
    @Expose
    @SerializedName("prev_page_url")
    private String prevPageUrl;
    @Expose
    @SerializedName("to")
    private Integer to;

    public ArticlesResponse() {
    }

    /**
     * Reads in write order: currentPage first, then the list, then the remaining values. readList
     * appends into the list made by the field initializer, which runs before this body. The
     * Article class loader lets Parcel find Article's CREATOR for each element.
     */
    protected ArticlesResponse(Parcel in) {
        currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(articles, Article.class.getClassLoader());
        firstPageUrl = (String) in.readValue(String.class.getClassLoader());
        from = (Integer) in.readValue(Integer.class.getClassLoader());
        nextPageUrl = (String) in.readValue(String.class.getClassLoader());
        path = (String) in.readValue(String.class.getClassLoader());
        perPage = (Integer) in.readValue(Integer.class.getClassLoader());
        prevPageUrl = (String) in.readValue(String.class.getClassLoader());
        to = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public List<Article> getArticles() {
        return articles;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public Integer getFrom() {
        return from;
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

    /**
     * Stores the caller's list reference as is; later changes to that list show up here.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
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

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public void setPrevPageUrl(String prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists each article through its own toString, so one page can produce a long string.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("ArticlesResponse{currentPage=")
                .append(currentPage)
                .append(", articles=")
                .append(articles)
                .append(", firstPageUrl='")
                .append(firstPageUrl)
                .append("', from=")
                .append(from)
                .append(", nextPageUrl='")
                .append(nextPageUrl)
                .append("', path='")
                .append(path)
                .append("', perPage=")
                .append(perPage)
                .append(", prevPageUrl='")
                .append(prevPageUrl)
                .append("', to=")
                .append(to)
                .append("}")
                .toString();
    }

    /**
     * writeList stores each article through writeValue, which for a Parcelable records the class
     * name and then that object's writeToParcel output. This sequence must stay aligned with the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currentPage);
        dest.writeList(articles);
        dest.writeValue(firstPageUrl);
        dest.writeValue(from);
        dest.writeValue(nextPageUrl);
        dest.writeValue(path);
        dest.writeValue(perPage);
        dest.writeValue(prevPageUrl);
        dest.writeValue(to);
    }
}
