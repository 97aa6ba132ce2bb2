/*
 * Shows the fragment's share popup when run; the popup must already exist on the fragment.
 */
package fm.jihua.here.ui.posts;

class LoadMoreRunnable implements Runnable {
    final PostCommentsFragment fragment;

    LoadMoreRunnable(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.sharePopup.show();
    }
}
