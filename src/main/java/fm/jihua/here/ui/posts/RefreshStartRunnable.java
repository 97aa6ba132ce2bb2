/*
 * Shows the list's refresh indicator, then asks the fragment's loader to reload.
 */
package fm.jihua.here.ui.posts;

class RefreshStartRunnable implements Runnable {
    final HerePostsFragment fragment;

    RefreshStartRunnable(HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        fragment.mListView.setRefreshing(true);
        fragment.loader.refresh();
    }
}
