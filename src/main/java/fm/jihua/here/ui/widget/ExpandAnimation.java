/*
 * Animation that moves GrowCountView's offset from twice its height down to zero, redrawing every
 * frame.
 */
package fm.jihua.here.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {

    final GrowCountView view;

    ExpandAnimation(GrowCountView view) {
        this.view = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        // With height 50 the offset is 100 at the start, 50 halfway and 0 at the end.
        view.offset = 2 * view.getHeight() * (1.0f - interpolatedTime);

        view.invalidate();
    }
}
