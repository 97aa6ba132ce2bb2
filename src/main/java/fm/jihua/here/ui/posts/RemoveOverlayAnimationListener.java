/*
 * Detaches the fragment's dim overlay from the window's decor view once an animation ends, undoing
 * the overlay added for the location map.
 */
package fm.jihua.here.ui.posts;

import android.view.ViewGroup;
import android.view.animation.Animation;

class RemoveOverlayAnimationListener implements Animation.AnimationListener {

    final PostCommentsFragment fragment;

    RemoveOverlayAnimationListener(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * If the overlay is not attached, removeView does nothing.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((ViewGroup) (fragment.getActivity().getWindow().getDecorView())).removeView(fragment.fadeView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
