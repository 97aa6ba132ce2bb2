/*
 * Makes GrowNumberView visible and starts one GrowBarAnimation per digit. They are grouped in an
 * AnimationSet built with false, so each child keeps its own decelerating interpolator.
 */
package fm.jihua.here.ui.widget;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

class GrowStartRunnable implements Runnable {

    final GrowNumberView view;
    final long durationMs;

    GrowStartRunnable(GrowNumberView view, long durationMs) {
        this.view = view;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        view.animationSet = new AnimationSet(false);
        for (int i = 0; i < view.digits.size(); ++i) {
            GrowBarAnimation anim = new GrowBarAnimation(view, i);
            // Each digit's duration is random, from durationMs - 100 to durationMs - 1. For
            // example, 800 gives 700 to 799, so the digits settle at slightly different times.
            anim.setDuration(durationMs + new Random().nextInt(100) - 100);
            anim.setInterpolator(new DecelerateInterpolator());
            view.animationSet.addAnimation(anim);
        }
        view.startAnimation(view.animationSet);
    }
}
