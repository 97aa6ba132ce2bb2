/*
 * Animation listener that ZoomStartRunnable attaches to the zoom-in animation; when the animation
 * ends it runs the runnable's callback and then marks the zoom view as no longer animating.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.animation.Animation;

class ZoomEndListener implements Animation.AnimationListener {

    final ZoomStartRunnable startRunnable;


    ZoomEndListener(ZoomStartRunnable startRunnable) {
        this.startRunnable = startRunnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The order is the reverse of CallbackAnimationListener's: here the callback runs while
        // animating is still true.
        startRunnable.callback.onComplete();
        startRunnable.zoomView.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
