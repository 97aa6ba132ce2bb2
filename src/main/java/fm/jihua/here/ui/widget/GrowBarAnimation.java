/*
 * Writes one animation's interpolated time into GrowNumberView's progress slot for one digit, then
 * redraws.
 */
package fm.jihua.here.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Drives the progress of a single digit */
class GrowBarAnimation extends Animation {

    private final int index;
    final GrowNumberView view;

    GrowBarAnimation(GrowNumberView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // An index past the array length is skipped, so a set holding more animations than slots
        // causes no error.
        if(index < view.digitProgress.length) {
            view.digitProgress[index] = interpolatedTime;
            view.invalidate();
        }
    }
}
