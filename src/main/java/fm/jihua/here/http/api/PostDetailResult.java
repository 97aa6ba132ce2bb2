package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * The post stays null unless the response sets it.
 */
public class PostDetailResult extends BaseResult {
    @c_2(a = "post")
    public Post post;
}
