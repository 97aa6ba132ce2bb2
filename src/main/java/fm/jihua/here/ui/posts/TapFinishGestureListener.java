/*
 * Gesture listener that closes the map activity on any single tap, returning true to mark the tap
 * consumed.
 */
package fm.jihua.here.ui.posts;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapFinishGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LocationTagMapActivity activity;

    TapFinishGestureListener(LocationTagMapActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
        activity.finish();
        return true;
    }
}
