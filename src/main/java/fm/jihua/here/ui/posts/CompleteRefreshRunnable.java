package fm.jihua.here.ui.posts;

/**
 * Meant to be posted; calls onRefreshComplete() on the fragment's list when run.
 */
class CompleteRefreshRunnable implements Runnable {
    final HerePostsFragment fragment;

    CompleteRefreshRunnable(HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        fragment.mListView.onRefreshComplete();
    }
}
