/*
 * Handles the server's answer to a comment or reply sent by SubmitCommentCallback. On success it
 * records an analytics event, clears the input, publishes the new comment with its post on the
 * default EventBus, keeps its avatar URL and refreshes the hint; on failure it shows the error.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.event.CommentPostEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.CreateCommentResult;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.utils.DisplayUtils;

class CreateCommentCallback extends BaseCallback<CreateCommentResult> {
    final SubmitCommentCallback parent;
    final Post post;

    CreateCommentCallback(SubmitCommentCallback parent, Context context, Post post) {
        super(context);
        this.parent = parent;
        this.post = post;
    }

    @Override
    public void onResult(ApiResult<CreateCommentResult> apiResult) {
        if (apiResult.isSuccess()) {
            AnalyticsHelper.trackEvent(parent.activity, "submit_comment");
            parent.activity.mEditComment.setText("");
            // The comment is flagged operable before the event is posted, so subscribers receive
            // it already flagged.
            apiResult.getData().comment.isOperable = true;
            de.greenrobot.event.EventBus.getDefault().post(new CommentPostEvent(apiResult.getData().comment, post));
            parent.activity.avatarUrl = apiResult.getData().comment.avatarUrl;
            // The avatar reload runs one second later through RefreshCommentsRunnable, after
            // avatarUrl has been set above.
            parent.activity.mIvCommentAvatar.postDelayed(new RefreshCommentsRunnable(this), 1000L);
            parent.activity.updateCommentHint((Post) parent.activity.posts.get(parent.activity.postIndex), null,
                    true);
        } else {
            apiResult.showError(parent.activity);
        }
        // Runs on success and failure alike, releasing the send button that SubmitCommentCallback
        // disabled.
        parent.activity.mTvSend.setEnabled(true);
        DisplayUtils.hideKeyboard(parent.activity.mEditComment);
    }

}
