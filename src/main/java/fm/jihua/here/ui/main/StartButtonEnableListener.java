/*
 * Enables the activity's mTvStartHere once the animation it listens to ends; the start, cancel and
 * repeat callbacks do nothing.
 */
package fm.jihua.here.ui.main;

import android.animation.Animator;

class StartButtonEnableListener implements Animator.AnimatorListener {
  final GuideActivity activity;

  StartButtonEnableListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animator animation) {

  }

  /**
   * Android animators also call onAnimationEnd after a cancel, so a canceled animation still
   * enables the button.
   */
  @Override public void onAnimationEnd(Animator animation) {
    activity.mTvStartHere.setEnabled(true);
  }

  @Override public void onAnimationCancel(Animator animation) {

  }

  @Override public void onAnimationRepeat(Animator animation) {

  }
}
