/*
 * Runnable that adds the main activity's bottom-layout height, minus 2 dp, to a view group's
 * bottom padding and keeps the other paddings. Example: a padding of 0 with a 150 px layout at 3x
 * density gives 144. Each run adds the amount again.
 */
package fm.jihua.here.ui.main;

import android.view.ViewGroup;

import fm.jihua.here.utils.DisplayUtils;

class TitleTabPaddingRunnable implements Runnable {

  final MainActivity activity;
  final ViewGroup group;

  TitleTabPaddingRunnable(MainActivity pActivity, ViewGroup pViewGroup) {
    activity = pActivity;
    group = pViewGroup;
  }

  @Override public void run() {
    group.setPadding(group.getPaddingLeft(), group.getPaddingTop(), group.getPaddingRight(),
        group.getPaddingBottom() + activity.mLayoutBottom.getHeight() - DisplayUtils.dpToPx(2.0));
  }
}
