/*
 * Animation listener that removes the fragment's fadeView from the activity window's decor view
 * once the animation ends; start and repeat events are ignored.
 */
package fm.jihua.here.ui.posts;

import android.view.ViewGroup;
import android.view.animation.Animation;

class RemoveViewOnAnimationEnd implements Animation.AnimationListener {
	final HerePostsFragment fragment;

	RemoveViewOnAnimationEnd(HerePostsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		((ViewGroup) (fragment.getActivity().getWindow().getDecorView())).removeView(fragment.fadeView);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
