/*
 * Calls the comment activity's loadAvatar(); CreateCommentCallback posts it one second after a
 * comment is created.
 */
package fm.jihua.here.ui.posts;

class RefreshCommentsRunnable implements Runnable {
    final CreateCommentCallback callback;

    RefreshCommentsRunnable(CreateCommentCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        callback.parent.activity.loadAvatar();
    }
}
