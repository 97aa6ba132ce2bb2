/*
 * Forwards each tap the debouncing base class lets through to SettingActivity.onClearCacheClick;
 * repeat taps before clicks are re-enabled are dropped.
 */
package fm.jihua.here.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCacheClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  ClearCacheClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {
    activity.onClearCacheClick();
  }
}
