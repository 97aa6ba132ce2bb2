/*
 * Click handler that calls MainActivity.onTabDiscoveryClick; the DebouncingOnClickListener base
 * filters rapid repeated taps before doClick is reached.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainTabDiscoveryClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainTabDiscoveryClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onTabDiscoveryClick();
  }
}
