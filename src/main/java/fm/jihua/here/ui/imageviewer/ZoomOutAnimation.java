/*
 * Drives the zoom view's zoom-out by passing each frame's interpolated time, from 0 to 1, to
 * interpolateZoomOut and then invalidating the view so that frame is drawn.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ZoomOutAnimation extends Animation {

    final ZoomAnimationView zoomView;

    ZoomOutAnimation(ZoomAnimationView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        zoomView.interpolateZoomOut(interpolatedTime);
        zoomView.invalidateView();
    }

}
