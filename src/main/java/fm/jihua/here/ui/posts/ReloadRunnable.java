/*
 * Runnable that calls PostsActivity.loadPosts each time it runs.
 */
package fm.jihua.here.ui.posts;

class ReloadRunnable implements Runnable {
    final PostsActivity activity;

    ReloadRunnable(PostsActivity activity){this.activity=activity;}

    @Override
    public void run() {
        activity.loadPosts();
    }
}
