/*
 * Forwards each tap the debouncing base class lets through to SettingActivity.onSyncClick; repeat
 * taps before clicks are re-enabled are dropped.
 */
package fm.jihua.here.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SyncClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  SyncClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {
    activity.onSyncClick();
  }
}
