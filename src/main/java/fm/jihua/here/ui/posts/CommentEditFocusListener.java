/*
 * When the name in the name-icon editor is cleared, focus goes back to the activity's comment
 * field so typing can continue.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.ui.posts.views.NameIconClearListener;

class CommentEditFocusListener implements NameIconClearListener {
    final PostCommentsActivity activity;

    CommentEditFocusListener(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override public void onNameCleared() {
        activity.mEditComment.requestFocus();
    }
}
