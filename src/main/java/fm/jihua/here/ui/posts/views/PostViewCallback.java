/*
 * Vote listener that, after a successful vote, notifies the post view's listener, if one is set,
 * through onPostAction.
 */
package fm.jihua.here.ui.posts.views;

class PostViewCallback implements VoteListener {

    final PostView view;

    PostViewCallback(final PostView view) {
        this.view = view;
    }

    @Override
    public void onVoteSuccess() {
        if (view.listener != null) {
            view.listener.onPostAction();
        }
    }
}
