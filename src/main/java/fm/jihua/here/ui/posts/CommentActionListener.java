/*
 * Contract for reporting a chosen comment and requesting a dimension reload.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.http.api.Comment;

public interface CommentActionListener {
    void onCommentSelected(Comment comment);
    void loadDimensions();
}
