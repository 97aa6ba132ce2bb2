/*
 * Starts PostCommentsTutorialActivity from the comments activity when this task runs, opening the
 * tutorial on top of it.
 */
package fm.jihua.here.ui.posts;

import android.content.Intent;

class StartTutorialRunnable implements Runnable {
    final PostCommentsActivity activity;

    StartTutorialRunnable(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, PostCommentsTutorialActivity.class));
    }
}
