package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * 创建帖子的结果
 */
public class CreatePostResult extends BaseResult {

    /**
     * The created post stays null unless the response sets it.
     */
    @c_2(a = "post")
    public Post post;
}
