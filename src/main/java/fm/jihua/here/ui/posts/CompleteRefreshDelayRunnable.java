package fm.jihua.here.ui.posts;

/**
 * Posted 100 ms after a location failure; calls onRefreshComplete() on the fragment's list.
 */
class CompleteRefreshDelayRunnable implements Runnable {
    final PostsResultCallback callback;

    CompleteRefreshDelayRunnable(PostsResultCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        callback.fragment.mListView.onRefreshComplete();
    }
}
