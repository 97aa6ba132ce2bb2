/*
 * Starts a zoom-in from a given source rectangle. It captures the bitmap, the start rectangle and
 * the callback, and when run it sets up the zoom view, draws the first frame and launches the
 * zoom-in animation.
 */
package fm.jihua.here.ui.imageviewer;

import android.graphics.Bitmap;

class ZoomStartRunnable implements Runnable {
    final Bitmap bitmap;
    final ZoomAnimationView zoomView;
    final ZoomCallback callback;
    final int startLeft;
    final int startTop;
    final int startWidth;
    final int startHeight;

    ZoomStartRunnable(ZoomAnimationView zoomView, Bitmap bitmap, int startLeft, int startTop, int startWidth, int startHeight, ZoomCallback callback) {
        this.zoomView = zoomView;
        this.bitmap = bitmap;
        this.startLeft = startLeft;
        this.startTop = startTop;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.callback = callback;
    }

    @Override
    public void run() {
        zoomView.setInitialRect(bitmap, startLeft, startTop, startWidth, startHeight);
        // Drawing frame 0 before the animation starts makes the first visible frame match the
        // start rectangle.
        zoomView.interpolateZoomIn(0.0f);
        zoomView.invalidateView();
        // The listener on the shared zoomInAnimation is replaced on every run, so the most recent
        // runnable's callback is the one invoked.
        zoomView.zoomInAnimation.setAnimationListener(new ZoomEndListener(this));
        zoomView.startAnimation(zoomView.zoomInAnimation);
    }
}
