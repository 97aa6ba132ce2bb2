/*
 * Bound to the change-number view by SyncSettingActivity$$ViewBinder; each tap the debouncing base
 * class lets through calls onChangeMobileNumberClick, which opens the number input screen.
 */
package fm.jihua.here.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeMobileNumberClickListener extends DebouncingOnClickListener {
  final SyncSettingActivity$$ViewBinder binder;
  final SyncSettingActivity activity;

  ChangeMobileNumberClickListener(SyncSettingActivity$$ViewBinder binder, SyncSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {
    activity.onChangeMobileNumberClick();
  }
}
