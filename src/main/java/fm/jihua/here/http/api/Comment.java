/*
 * A comment modelled as a Post that reports itself as a comment, with its floor number.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class Comment extends Post {

    public int floor;

    /**
     * Keeps -1 when the JSON has no replied_comment_floor key, because Gson runs the no-argument
     * constructor.
     */
    @SerializedName("replied_comment_floor")
    public int repliedCommentFloor = -1;

    /**
     * Lets shared Post code tell comments apart without a type check.
     */
    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Type getType() {
        return Type.comment;
    }

}
