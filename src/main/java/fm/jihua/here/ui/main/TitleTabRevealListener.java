/*
 * Completion listener that shows the main activity's title tab with the alpha_reverse animation,
 * makes the triangle indicator visible, and asks for the options menu to be rebuilt.
 */
package fm.jihua.here.ui.main;

import android.view.View;
import android.view.animation.AnimationUtils;

import fm.jihua.here.R;

class TitleTabRevealListener implements CompletionListener {
  final MainActivity activity;

  TitleTabRevealListener(MainActivity pActivity) {
    activity = pActivity;
  }

  @Override
  public void onComplete() {
    activity.mLayoutTitleTab.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.alpha_reverse));
    activity.mLayoutTitleTab.setVisibility(View.VISIBLE);
    activity.mIvTriangle.setVisibility(View.VISIBLE);
    activity.supportInvalidateOptionsMenu();
  }
}
