/*
 * Shows the soft keyboard for SyncMobileInputActivity's mEtPhoneNumber field each time it runs.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.utils.DisplayUtils;

class SyncMobileInputKeyboardRunnable implements Runnable {
  final SyncMobileInputActivity activity;

  SyncMobileInputKeyboardRunnable(SyncMobileInputActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    DisplayUtils.showSoftInput(activity.mEtPhoneNumber);
  }
}
