/*
 * One page of posts, plus the cards and key location shown with them. Paging defaults to page 1 of
 * 1 when the server leaves it out.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostsResult extends BaseResult {

    @SerializedName("posts")
    public ArrayList<Post> posts = new ArrayList<Post>();

    @SerializedName("current_page")
    public int currentPage = 1;

    @SerializedName("total_pages")
    public int totalPages = 1;

    @SerializedName("key_location")
    public KeyLocation keyLocation;

    /**
     * Carries no annotation, so its JSON key follows Gson's field naming.
     */
    public ArrayList<Card> cards = new ArrayList<Card>();
}
