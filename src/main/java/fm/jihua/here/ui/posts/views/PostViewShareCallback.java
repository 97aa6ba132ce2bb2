/*
 * Adapts a vote click to a share action: only a positive vote is forwarded, as a click on the
 * share view, to the post view's listener.
 */
package fm.jihua.here.ui.posts.views;

class PostViewShareCallback implements VoteClickListener {
    final PostView view;

    PostViewShareCallback(final PostView view) {
        this.view = view;
    }

    @Override
    public void onVote(boolean like) {
        if (like && view.listener != null) {
            view.listener.onPostViewClick(view.mTvShare);
        }
    }
}
