/*
 * Dialog button handler that calls AddPostsActivity.discardAndExit no matter which button index is
 * passed in.
 */
package fm.jihua.here.ui.posts;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final AddPostsActivity activity;

    ConfirmClickListener(AddPostsActivity activity){this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.discardAndExit();
    }
}
