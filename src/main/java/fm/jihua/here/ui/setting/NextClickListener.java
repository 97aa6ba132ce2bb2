/*
 * Forwards each tap the debouncing base class lets through to
 * SyncInputSecurityCodeActivity.onNextClick; repeat taps before clicks are re-enabled are dropped.
 */
package fm.jihua.here.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
  final SyncInputSecurityCodeActivity$$ViewBinder binder;
  final SyncInputSecurityCodeActivity activity;

  NextClickListener(SyncInputSecurityCodeActivity$$ViewBinder binder, SyncInputSecurityCodeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {
    activity.onNextClick();
  }
}
