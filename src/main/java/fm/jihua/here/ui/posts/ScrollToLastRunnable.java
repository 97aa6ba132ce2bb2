/*
 * Smoothly scrolls the comment list to the adapter's last row, using the adapter's count rather
 * than the comment list size, and does nothing before the adapter exists.
 */
package fm.jihua.here.ui.posts;

class ScrollToLastRunnable implements Runnable {

    final PostCommentsFragment fragment;

    ScrollToLastRunnable(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null) {
            fragment.mListView.smoothScrollToPosition(fragment.adapter.getCount() - 1);
        }
    }
}
