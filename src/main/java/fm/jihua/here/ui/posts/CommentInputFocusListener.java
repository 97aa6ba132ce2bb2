/*
 * Reacts to the comment keyboard being shown or hidden by updating shared state on
 * PostCommentsActivity. onShow records that the keyboard is up, reveals a disabled send button
 * when the field is empty, scrolls the current fragment to the bottom and shows the name editor.
 * onHide clears the flag and hides the name editor. Only when nothing was typed does it also drop
 * the reply target, reset the hint and hide the send button.
 */
package fm.jihua.here.ui.posts;

import android.text.TextUtils;
import android.view.View;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.ui.widget.OnPageSwitchListener;
import fm.jihua.here.utils.DisplayUtils;

class CommentInputFocusListener implements OnPageSwitchListener {
    final PostCommentsActivity activity;

    CommentInputFocusListener(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.keyboardShown = true;
        // The send button stays disabled until text exists; if text is already present its state
        // is left unchanged.
        if (TextUtils.isEmpty(activity.mEditComment.getText().toString())) {
            activity.mTvSend.setVisibility(View.VISIBLE);
            activity.mTvSend.setEnabled(false);
        }
        if (activity.getCurrentFragment() != null) {
            activity.getCurrentFragment().scrollToBottom();
        }
        activity.mNameEditView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        activity.keyboardShown = false;
        if (TextUtils.isEmpty(activity.mEditComment.getText().toString())) {
            activity.selectedComment = null;
            Post post;
            // If postIndex is out of range for posts, the exception is logged and the post is
            // treated as absent, which yields the default hint.
            try {
                post = activity.posts.get(activity.postIndex);
            } catch (Exception ex) {
                DisplayUtils.logException(ex);
                post = null;
            }
            // A missing or operable post gets the add-comment hint, a non-operable topic gets the
            // topic hint, and any other non-operable post gets the plain one.
            if (post == null || post.isOperable) {
                activity.mEditComment.setHint(activity.getString(R.string.add_comment));
            } else if (post.isTopic) {
                activity.mEditComment.setHint(activity.getString(R.string.can_not_add_topic_comment));
            } else {
                activity.mEditComment.setHint(activity.getString(R.string.can_not_add_comment));
            }
            activity.mTvSend.setVisibility(View.GONE);
        }
        activity.mNameEditView.setVisibility(View.GONE);
    }
}
