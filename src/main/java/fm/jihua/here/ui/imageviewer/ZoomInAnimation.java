/*
 * Drives the zoom view's zoom-in by passing each frame's interpolated time, from 0 to 1, to
 * interpolateZoomIn and then invalidating the view so that frame is drawn.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ZoomInAnimation extends Animation {

    final ZoomAnimationView zoomView;

    ZoomInAnimation(ZoomAnimationView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        zoomView.interpolateZoomIn(interpolatedTime);
        zoomView.invalidateView();
    }
}
