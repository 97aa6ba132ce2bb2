/*
 * Response to creating a post, holding the new post from the server.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

/**
 * 创建帖子的结果
 */
public class CreatePostResult extends BaseResult {

    @SerializedName("post")
    public Post post;
}
