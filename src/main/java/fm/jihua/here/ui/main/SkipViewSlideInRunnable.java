package fm.jihua.here.ui.main;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

class SkipViewSlideInRunnable implements Runnable {

    final NewGuideActivity activity;

    SkipViewSlideInRunnable(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLayoutPost2.setTranslationX(-activity.mLayoutPost2.getWidth());
        activity.mLayoutPost2.setVisibility(View.VISIBLE);
        activity.mLayoutPost2.animate()
                .translationX(0)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
    }
}
