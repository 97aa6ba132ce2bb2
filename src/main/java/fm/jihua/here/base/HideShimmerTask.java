/*
 * Delayed task that BaseActivity posts 8 s after a shimmer message; it hides the shimmer view if
 * the layout has one.
 */
package fm.jihua.here.base;

import android.view.View;

class HideShimmerTask implements Runnable {
    final BaseActivity activity;

    HideShimmerTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.shimmerView != null) {
            activity.shimmerView.setVisibility(View.GONE);
        }
    }
}
