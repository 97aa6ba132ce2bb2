/*
 * Response holding the detail of a single post.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class PostDetailResult extends BaseResult {
    @SerializedName("post")
    public Post post;
}
