/*
 * Runnable that shows the triangle indicator and re-syncs its position by reporting a zero-offset
 * scroll. It reports page 0 if the newest tab is selected, and page 1 otherwise.
 */
package fm.jihua.here.ui.main;

import android.view.View;

class TriangleSelectionRunnable implements Runnable {

  final MainActivity activity;

  TriangleSelectionRunnable(MainActivity pActivity) {
    activity = pActivity;
  }

  @Override public void run() {
    activity.mIvTriangle.setVisibility(View.VISIBLE);
    int pos = activity.mTvNewest.isSelected() ? 0 : 1;
    activity.onPageScrolled(pos, 0.0f, 0);
  }
}
