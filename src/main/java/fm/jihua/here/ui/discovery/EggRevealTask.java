/*
 * Sets the egg image's top margin from the scroll view's height, shows the image, and attaches an
 * OverScrollCallback that holds this task to reach the fragment.
 */
package fm.jihua.here.ui.discovery;

import android.view.View;
import android.view.ViewGroup;

import fm.jihua.here.utils.DisplayUtils;

class EggRevealTask implements Runnable {
    final DiscoveryFragment fragment;

    EggRevealTask(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The egg's layout params must be MarginLayoutParams, or this cast fails.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) fragment.mIvEggs.getLayoutParams();
        // Place the egg just below the visible bottom of the scroll view
        layoutParams.topMargin = fragment.mOverScrollView.getHeight() -
                DisplayUtils.dpToPx(22.0);
        // With a height of 1000 px and dpToPx(22.0) returning 44, topMargin becomes 956.
        fragment.mIvEggs.setLayoutParams(layoutParams);
        fragment.mIvEggs.setVisibility(View.VISIBLE);
        fragment.mOverScrollView.setOverScrollListener(new OverScrollCallback(this));
    }
}
