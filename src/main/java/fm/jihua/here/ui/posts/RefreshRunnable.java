/*
 * Shows the fragment's comment action sheet when run; the sheet must already exist on the
 * fragment.
 */
package fm.jihua.here.ui.posts;

class RefreshRunnable implements Runnable {
    final PostCommentsFragment fragment;

    RefreshRunnable(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.commentActionSheet.show();
    }
}
