package fm.jihua.here.ui.main;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

class Post1SlideInRunnable implements Runnable {

    final NewGuideActivity activity;

    Post1SlideInRunnable(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLayoutPost1.setTranslationX(-activity.mLayoutPost1.getWidth());
        activity.mLayoutPost1.setVisibility(View.VISIBLE);
        activity.mLayoutPost1.animate()
                .translationX(0)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
    }
}
