package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * avatarUrl and postId both stay null unless set.
 */
public class ReplyInfoResult extends BaseResult {

    @c_2(a = "avatar_url")
    public String avatarUrl;

    public String postId;

}
