/*
 * Forwards each tap the debouncing base class lets through to SyncMobileInputActivity.onNextClick;
 * repeat taps before clicks are re-enabled are dropped.
 */
package fm.jihua.here.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SyncMobileInputNextClickListener extends DebouncingOnClickListener {
  final SyncMobileInputActivity$$ViewBinder binder;
  final SyncMobileInputActivity activity;

  SyncMobileInputNextClickListener(SyncMobileInputActivity$$ViewBinder binder, SyncMobileInputActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {
    activity.onNextClick();
  }
}
