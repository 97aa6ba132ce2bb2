/*
 * Sends a comment once a location lookup result arrives. The progress dialog is dismissed first in
 * every case. A missing location gives a toast, and an empty posts list sends nothing. The request
 * goes out as a reply when a comment is selected, otherwise as a top-level comment, and
 * CreateCommentCallback handles the answer.
 */
package fm.jihua.here.ui.posts;

import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.geo.LocationCallback;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.ToastUtils;
import fm.jihua.here.utils.UserManager;

class SubmitCommentCallback implements LocationCallback {
    final PostCommentsActivity activity;

    SubmitCommentCallback(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(boolean hasLocation, double lat, double lon) {
        activity.progressDialog.dismiss();
        if (hasLocation) {
            String nickName = null;
            if (activity.posts.size() > 0) {
                Post post = activity.posts.get(activity.postIndex);
                if (activity.mNameEditView.isNameIconSelected()) {
                    nickName = activity.mNameEditView.getNameString();
                    // A chosen nickname wider than 14 by getTextWidth aborts with a toast; this
                    // happens before the send button is disabled, so the button stays usable.
                    if (DisplayUtils.getTextWidth(nickName) > 14) {
                        ToastUtils.showShortToast(activity, R.string.name_length_limit_hint);
                        return;
                    }
                }
                String comment = activity.mEditComment.getText().toString();
                // drop a leading byte order mark
                if (comment.startsWith("\ufeff")) {
                    comment = comment.substring(1);
                }
                // The button stays disabled until CreateCommentCallback re-enables it after the
                // response.
                activity.mTvSend.setEnabled(false);
                CreateCommentCallback callback = new CreateCommentCallback(this, activity, post);
                // The nickname is saved only when non-empty, before the request is sent.
                if (!TextUtils.isEmpty(nickName)) {
                    UserManager.setNickName(nickName);
                }
                String colorId = null;
                // A color id is sent only when a color is chosen; otherwise null is passed.
                if (activity.mNameEditView.getColor() != null) {
                    colorId = activity.mNameEditView.getColor().id;
                }
                if (activity.selectedComment != null) {
                    activity.apiClient.createCommentReply(post.id, comment, activity.selectedComment.id, nickName,
                            colorId, callback);
                } else {
                    activity.apiClient.createComment(post.id, comment, nickName, colorId, callback);
                }
            }
        } else {
            ToastUtils.showToast(activity, R.string.load_location_error);
        }
    }

}
