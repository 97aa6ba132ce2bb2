/*
 * Debounced click listener that calls MainActivity.onTabMeClick for any click on the view it is
 * attached to, ignoring the view passed in.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityMeTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainActivityMeTabClickListener(MainActivity$$ViewBinder bind, MainActivity targe) {
    super();
    binder = bind;
    activity = targe;
  }

  @Override
  public void doClick(View pView) {
    activity.onTabMeClick();
  }
}
