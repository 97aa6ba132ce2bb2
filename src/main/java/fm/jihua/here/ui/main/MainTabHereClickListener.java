/*
 * Click handler that calls MainActivity.onTabHereClick; the DebouncingOnClickListener base filters
 * rapid repeated taps before doClick is reached.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainTabHereClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainTabHereClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onTabHereClick();
  }
}
