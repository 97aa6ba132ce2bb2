/*
 * Sets the posts list to refreshing and starts a loader refresh, in that order.
 */
package fm.jihua.here.ui.posts;

class RefreshingRunnable implements Runnable {
    final HerePostsFragment fragment;

    RefreshingRunnable(HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        fragment.mListView.setRefreshing(true);
        fragment.loader.refresh();
    }
}
