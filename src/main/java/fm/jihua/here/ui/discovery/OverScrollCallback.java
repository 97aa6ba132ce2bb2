/*
 * Reacts to the discovery scroll view's overscroll by scrolling the egg image and recording an
 * analytics event past a threshold.
 */
package fm.jihua.here.ui.discovery;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.ui.widget.OnItemSelectionListener;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.Logger;

class OverScrollCallback implements OnItemSelectionListener {

    final EggRevealTask task;

    OverScrollCallback(EggRevealTask task) {
        this.task = task;
    }

    @Override
    public void onItemSelected(int id) {
        // The id value is used as the egg's vertical scroll offset in pixels.
        task.fragment.mIvEggs.scrollTo(0, id);
    }

    @Override
    public void onItemScrolled(int id) {
        if (id > DisplayUtils.dpToPx(175)) {
            // Tracked on every call with an offset above dpToPx(175), not just once.
            AnalyticsHelper.trackEvent(task.fragment.getActivity(), "peek_find_egg");
            Logger.log("event  peek_find_egg");
        }
    }
}
