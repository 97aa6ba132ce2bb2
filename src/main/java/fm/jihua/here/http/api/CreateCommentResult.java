/*
 * Response to creating a comment, holding the comment the server made.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class CreateCommentResult extends BaseResult {

    @SerializedName("comment")
    public Comment comment;
}
