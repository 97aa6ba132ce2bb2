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
        slideIn(activity.mLayoutPost1, -1);
    }

    /** Slides the view in from one side (-1 left, 1 right) over 500 ms. */
    static void slideIn(View view, int side) {
        view.setTranslationX(side * view.getWidth());
        view.setVisibility(View.VISIBLE);
        view.animate()
                .translationX(0)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
    }
}
