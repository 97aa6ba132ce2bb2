/*
 * Forwards each tap the debouncing base class lets through to SettingActivity.onTrafficStatsClick;
 * repeat taps before clicks are re-enabled are dropped.
 */
package fm.jihua.here.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrafficStatsClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  TrafficStatsClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {
    activity.onTrafficStatsClick();
  }
}
