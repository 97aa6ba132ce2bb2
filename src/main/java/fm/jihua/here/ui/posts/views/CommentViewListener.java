/*
 * Callbacks a comment view raises for actions on a comment and for selecting or removing one.
 */
package fm.jihua.here.ui.posts.views;

import fm.jihua.here.http.api.Comment;

public interface CommentViewListener {
    void onCommentAction();

    void onCommentSelected(final Comment comment);

    void onCommentRemoved();
}
