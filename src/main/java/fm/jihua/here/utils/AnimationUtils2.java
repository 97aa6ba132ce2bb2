/*
 * Builds a short pop-in or pop-out effect that combines scaling with a fade, and exposes a static
 * AtomicBoolean that callers share.
 */
package fm.jihua.here.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import java.util.concurrent.atomic.AtomicBoolean;

public class AnimationUtils2 {
    public static AtomicBoolean isAnimating = new AtomicBoolean();
    public static Animation createPopAnimation(boolean isShow) {
        Animation animation;
        AnimationSet set;
        if (isShow) {
            // Showing grows from 80% to full size while fading in. Passing true makes both
            // children use the set's interpolator.
            set = new AnimationSet(true);
            // The four-argument ScaleAnimation scales about the view's top-left corner, not its
            // centre.
            animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            set.addAnimation(animation);
            set.addAnimation(alphaAnimation);
        } else {
            set = new AnimationSet(true);
            animation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            set.addAnimation(animation);
            set.addAnimation(alphaAnimation);
        }
        // Duration and interpolator set on the set apply to both children: 200 ms, decelerating.
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }
}
