/*
 * Runnable that, when run, shows the soft keyboard for the activity's comment input field
 * mEditComment.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.utils.DisplayUtils;

class HideKeyboardRunnable implements Runnable {

    final PostCommentsActivity activity;

    HideKeyboardRunnable(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DisplayUtils.showKeyboard(activity.mEditComment);
    }
}
