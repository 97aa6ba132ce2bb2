/*
 * Smoothly scrolls the comment list to the last comment's position, counted from the size of the
 * fragment's comments list.
 */
package fm.jihua.here.ui.posts;

class ScrollToBottomRunnable implements Runnable {

    final PostCommentsFragment fragment;

    ScrollToBottomRunnable(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mListView.smoothScrollToPosition(fragment.comments.size() - 1);
    }
}
