/*
 * Runs the guide screen's three-step rotation of the activity's mIvHere view as one sequential
 * AnimatorSet, with each step's duration taken from FrameTiming for a frame range.
 */
package fm.jihua.here.ui.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import fm.jihua.here.utils.FrameTiming;

class GuideRotateRunnable implements Runnable {
  final GuideTimerTask task;

  GuideRotateRunnable(GuideTimerTask task) {
    this.task = task;
  }

  @Override public void run() {
    // spin past two full turns, swing back, then settle at -720 degrees
    PropertyValuesHolder rotate1 = PropertyValuesHolder.ofFloat("rotation", -745);
    // With only a target value given, ObjectAnimator starts from the view's current rotation, so
    // each step continues from where the previous one stopped.
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(task.activity.mIvHere, rotate1);
    animator.setDuration(FrameTiming.getFrameTimeFromEnd(64, 70, 24));
    animator.setInterpolator(new AccelerateInterpolator(0.68f));
    // Reassigning rotate1 leaves the first animator unchanged because it already holds its own
    // holder; -745 overshoots -720 by 25 degrees and -706 falls 14 degrees short of it.
    rotate1 = PropertyValuesHolder.ofFloat("rotation", -706);
    ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(task.activity.mIvHere, rotate1);
    animator1.setDuration(FrameTiming.getFrameTimeFromEnd(70, 74, 24));
    animator1.setInterpolator(new DecelerateInterpolator(0.68f));
    rotate1 = PropertyValuesHolder.ofFloat("rotation", -720);
    ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(task.activity.mIvHere, rotate1);
    animator2.setDuration(FrameTiming.getFrameTimeFromEnd(74, 76, 24));
    animator2.setInterpolator(new AccelerateInterpolator(0.22f));
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(animator, animator1, animator2);
    animatorSet.start();
  }
}
