package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * The created comment stays null unless the response sets it.
 */
public class CreateCommentResult extends BaseResult {

    @c_2(a = "comment")
    public Comment comment;
}
