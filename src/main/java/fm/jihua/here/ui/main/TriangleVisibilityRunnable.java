/*
 * Runnable that makes the triangle indicator visible, then places it by calling onPageScrolled
 * with zero offset, at page 0 when newest is selected and page 1 otherwise.
 */
package fm.jihua.here.ui.main;

import android.view.View;

class TriangleVisibilityRunnable implements Runnable {

  final MainActivity activity;

  TriangleVisibilityRunnable(MainActivity pActivity) {
    activity = pActivity;
  }

  @Override public void run() {
    activity.mIvTriangle.setVisibility(View.VISIBLE);
    int pos = activity.mTvNewest.isSelected() ? 0 : 1;
    activity.onPageScrolled(pos, 0.0f, 0);
  }
}
