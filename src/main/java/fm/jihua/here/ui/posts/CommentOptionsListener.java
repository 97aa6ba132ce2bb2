/*
 * Handles the choice made in a comment's action sheet, bound to the one comment the sheet was
 * opened for.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.http.api.Comment;
import fm.jihua.here.ui.widget.OnIndexSelectedListener;

class CommentOptionsListener implements OnIndexSelectedListener {

    final PostCommentsFragment fragment;
    final Comment comment;

    CommentOptionsListener(PostCommentsFragment fragment, Comment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onIndexSelected(int index) {
        // Index 0 hands the comment to the fragment callback, 1 asks the server to delete it, and
        // 2 only closes the sheet; any other index leaves the sheet open.
        switch (index) {
            case 0:
                // The callback may be unset, in which case selection is skipped but the sheet
                // still closes.
                if (fragment.callback != null) {
                    fragment.callback.onCommentSelected(comment);
                }
                fragment.commentActionSheet.dismiss();
                break;
            case 1:
                fragment.apiClient.getService().deleteComment(comment.id, new DeleteCommentCallback(this, fragment.getActivity()));
                // The sheet closes at once; the comment leaves the list only when
                // DeleteCommentCallback sees success.
                fragment.commentActionSheet.dismiss();
                break;
            case 2:
                fragment.commentActionSheet.dismiss();
                break;
        }
    }
}
