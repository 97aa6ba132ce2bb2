package fm.jihua.here.ui.main;

import android.view.ViewGroup;

import fm.jihua.here.utils.DisplayUtils;

class GuideMarginsUpdater implements Runnable {

    final NewGuideActivity activity;

    GuideMarginsUpdater(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DisplayUtils.hasNavigationBar(activity)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mLayoutStart.getLayoutParams();
            params.bottomMargin += DisplayUtils.getNavigationBarHeight(activity);
            activity.mLayoutStart.setLayoutParams(params);
        }
    }
}
