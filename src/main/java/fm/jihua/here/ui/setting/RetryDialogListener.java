/*
 * Confirm button of the GetSecurityCodeCallback dialog: it calls bindMobileNumber2 with the
 * callback's stored number first and the activity's current mobileNumber second.
 */
package fm.jihua.here.ui.setting;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
  final GetSecurityCodeCallback callback;

  RetryDialogListener(GetSecurityCodeCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    callback.activity.bindMobileNumber2(callback.mobileNumber, callback.activity.mobileNumber);
  }
}
