/*
 * Receives the results of loading posts for the activity's pager. On success it updates the post
 * list state, replaces or extends the posts and refreshes the pager; every outcome clears
 * pendingIndex.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.http.api.PostsResult;

class PostsListener implements PostsView {

    final PostCommentsActivity activity;

    PostsListener(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostsLoaded(PostsResult result) {
        activity.postList.applyResult(result);
        activity.pendingIndex = -1;
        // Page 1 replaces the posts and later pages append, e.g. a second page of 10 after 10
        // leaves 20 pages.
        if (result.currentPage == 1) {
            activity.posts.clear();
        }
        activity.posts.addAll(result.posts);
        activity.mViewpager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String code, String type, int page) {
        activity.pendingIndex = -1;
    }

    @Override
    public void onLocationFailed() {
        activity.pendingIndex = -1;
    }
}
