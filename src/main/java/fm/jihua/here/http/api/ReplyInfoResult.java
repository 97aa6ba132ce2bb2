/*
 * Response carrying the avatar URL for a reply, along with a post id.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class ReplyInfoResult extends BaseResult {

    @SerializedName("avatar_url")
    public String avatarUrl;

    public String postId;

}
