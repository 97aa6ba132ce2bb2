/*
 * Shows the soft keyboard for the security-code screen's mEtPhoneNumber field each time it runs.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.utils.DisplayUtils;

class SyncInputSecurityCodeKeyboardRunnable implements Runnable {
  final SyncInputSecurityCodeActivity activity;

  SyncInputSecurityCodeKeyboardRunnable(SyncInputSecurityCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    DisplayUtils.showSoftInput(activity.mEtPhoneNumber);
  }
}
