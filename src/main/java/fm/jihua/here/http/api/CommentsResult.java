/*
 * One page of comments with paging counters; the list starts empty, so a missing key gives no
 * null.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentsResult extends BaseResult {

    @SerializedName("current_page")
    public int currentPage;

    @SerializedName("total_pages")
    public int totalPages;

    @SerializedName("comments")
    public ArrayList<Comment> comments = new ArrayList<Comment>();

}
