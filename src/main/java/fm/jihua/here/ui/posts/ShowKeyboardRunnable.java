/*
 * Opens the soft keyboard for the activity's comment field when this task runs.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.utils.DisplayUtils;

class ShowKeyboardRunnable implements Runnable {
    final PostCommentsActivity activity;

    ShowKeyboardRunnable(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        DisplayUtils.showKeyboard(activity.mEditComment);
    }
}
