/*
 * Shows the map pin shifted up by half its own height. It needs a measured view, because before
 * layout getHeight() is 0 and no shift is applied.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

class LocationPinShowRunnable implements Runnable {
    final LocationTagMapActivity activity;

    LocationPinShowRunnable(LocationTagMapActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.mIvLocationPin.setTranslationY(0.0F - activity.mIvLocationPin.getHeight() / 2.0F);
        activity.mIvLocationPin.setVisibility(View.VISIBLE);
    }
}
