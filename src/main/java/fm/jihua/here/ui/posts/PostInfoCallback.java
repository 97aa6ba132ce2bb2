/*
 * Applies reply info fetched for a post to the comments activity. When the request succeeds, the
 * reply belongs to the same post and it carries a non-empty avatar URL, the URL is stored on the
 * activity and the avatar is loaded.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.http.api.ReplyInfoResult;

class PostInfoCallback extends BaseCallback<ReplyInfoResult> {

    final PostCommentsActivity activity;
    final Post post;

    PostInfoCallback(PostCommentsActivity activity, Context context, Post post) {
        super(context);
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onResult(ApiResult<ReplyInfoResult> result) {
        // Replies for another post id are ignored, and a failed or mismatched reply leaves the
        // current avatarUrl, which CommentTextWatcher uses for padding, as it was.
        if (result.isSuccess() && result.getData().postId.equals(post.id) && !TextUtils.isEmpty(result.getData().avatarUrl)) {
            activity.avatarUrl = result.getData().avatarUrl;
            activity.loadAvatar();
        }
    }
}
