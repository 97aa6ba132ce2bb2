/*
 * Forwards each tap the debouncing base class lets through to
 * SyncInputSecurityCodeActivity.onSentAgainClick; repeat taps before clicks are re-enabled are
 * dropped.
 */
package fm.jihua.here.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResendCodeClickListener extends DebouncingOnClickListener {
  final SyncInputSecurityCodeActivity$$ViewBinder binder;
  final SyncInputSecurityCodeActivity activity;

  ResendCodeClickListener(SyncInputSecurityCodeActivity$$ViewBinder binder, SyncInputSecurityCodeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {
    activity.onSentAgainClick();
  }
}
