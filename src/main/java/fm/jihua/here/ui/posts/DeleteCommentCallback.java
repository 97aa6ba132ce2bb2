/*
 * Finishes a comment deletion started from the action sheet. On success it posts a comment-count
 * event with a delta of -1 for the post on the default EventBus and removes the comment from the
 * fragment's list; on failure it shows the server message if there is one.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.event.CommentCountEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.utils.ToastUtils;

class DeleteCommentCallback extends BaseCallback<BaseResult> {

    final CommentOptionsListener listener;

    DeleteCommentCallback(CommentOptionsListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult<BaseResult> result) {
        if (result.isSuccess()) {
            // The event carries the current count and the -1 delta; post.commentsCount itself is
            // left unchanged here.
            de.greenrobot.event.EventBus.getDefault().post(new CommentCountEvent(listener.fragment.post.commentsCount, -1, listener.fragment.post.id));
            // Removes the Comment object the sheet was opened for, matched through equals.
            listener.fragment.comments.remove(listener.comment);
            listener.fragment.adapter.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(result.getErrorMessage())) {
            ToastUtils.showToast(listener.fragment.getActivity(), result.getErrorMessage());
        }
    }
}
