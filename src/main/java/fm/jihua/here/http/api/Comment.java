package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * A Comment is a Post whose isPost() is false and whose type is comment.
 */
public class Comment extends Post {

    public int floor;

    @c_2(a = "replied_comment_floor")
    public int repliedCommentFloor = -1;

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Type getType() {
        return Type.comment;
    }

}
