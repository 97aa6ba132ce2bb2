/*
 * Gesture listener that finishes PostCommentsTutorialActivity on any single tap; returning true
 * marks the tap as consumed.
 */
package fm.jihua.here.ui.posts;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapToFinishListener extends GestureDetector.SimpleOnGestureListener {
    final PostCommentsTutorialActivity activity;

    TapToFinishListener(PostCommentsTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        activity.finish();
        return true;
    }
}
