package fm.jihua.here.ui.main;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

class Post3SlideInFromRightRunnable implements Runnable {

    final NewGuideActivity activity;

    Post3SlideInFromRightRunnable(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLayoutPost3.setTranslationX(activity.mLayoutPost3.getWidth());
        activity.mLayoutPost3.setVisibility(View.VISIBLE);
        activity.mLayoutPost3.animate()
                .translationX(0)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
    }
}
