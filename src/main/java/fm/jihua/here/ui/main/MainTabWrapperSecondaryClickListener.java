/*
 * A second click handler that also calls MainActivity.onTabWrapperClick, so another view shares
 * the action of MainTabWrapperClickListener; repeat taps are debounced by the base class.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainTabWrapperSecondaryClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainTabWrapperSecondaryClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onTabWrapperClick();
  }
}
