package fm.jihua.here.ui.main;

import android.view.View;

class GuideTextFadeInRunnable implements Runnable {

    final NewGuideActivity activity;

    GuideTextFadeInRunnable(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mTvGuide3.setAlpha(0.0f);
        activity.mTvGuide3.setVisibility(View.VISIBLE);
        activity.mTvGuide3.animate().alpha(1.0f).setDuration(500);
        activity.mLayoutStart.setEnabled(true);
    }
}
