/*
 * Vote listener for a comment view that, after a successful vote, tells the view's listener, if
 * one is set, that the comment was removed.
 */
package fm.jihua.here.ui.posts.views;

class CommentCallback implements VoteListener {
    final CommentView view;

    CommentCallback(final CommentView view) {
        this.view = view;
    }

    @Override
    public void onVoteSuccess() {
        if (view.listener != null) {
            view.listener.onCommentRemoved();
        }
    }
}
