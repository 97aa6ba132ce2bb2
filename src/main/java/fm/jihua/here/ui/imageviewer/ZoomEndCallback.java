/*
 * Ends the viewer after the zoom-out completes by finishing the activity, reached through the
 * transition target, without a closing animation.
 */
package fm.jihua.here.ui.imageviewer;

class ZoomEndCallback implements ZoomCallback {
    final ZoomTransitionTarget transitionTarget;

    ZoomEndCallback(ZoomTransitionTarget transitionTarget) {
        this.transitionTarget = transitionTarget;
    }

    @Override
    public void onComplete() {
        transitionTarget.activity.finishWithoutAnimation();

    }
}
