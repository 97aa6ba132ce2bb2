/*
 * Clears the zoom view's animating flag and then fires a completion callback when an animation
 * ends; start and repeat events are ignored.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.animation.Animation;

class CallbackAnimationListener implements Animation.AnimationListener {
    final ZoomAnimationView view;
    final ZoomCallback callback;

    CallbackAnimationListener(ZoomAnimationView view, ZoomCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is cleared before the callback runs, so the callback already sees the view as
        // idle.
        view.animating = false;
        callback.onComplete();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
