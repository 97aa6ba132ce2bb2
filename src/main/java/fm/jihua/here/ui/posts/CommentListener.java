/*
 * Routes events from comment views back to the comments fragment. A selection opens the comment
 * menu, an action asks the fragment's callback to reload dimensions, and a removal redraws the
 * list through the adapter.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.http.api.Comment;
import fm.jihua.here.ui.posts.views.CommentViewListener;

class CommentListener implements CommentViewListener {

    final PostCommentsFragment fragment;

    CommentListener(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentSelected(Comment comment) {
        fragment.showCommentMenu(comment);
    }

    @Override
    public void onCommentAction() {
        fragment.callback.loadDimensions();
    }

    @Override
    public void onCommentRemoved() {
        fragment.adapter.notifyDataSetChanged();
    }
}
