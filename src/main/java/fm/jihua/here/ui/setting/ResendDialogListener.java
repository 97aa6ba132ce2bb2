/*
 * Dialog button that requests a new security code for the activity's mobileNumber, with
 * ResendCallback handling the reply; unlike SendSecurityCodeListener, it shows no progress dialog.
 */
package fm.jihua.here.ui.setting;

import android.content.DialogInterface;

class ResendDialogListener implements DialogInterface.OnClickListener {
  final SyncInputSecurityCodeActivity activity;

  ResendDialogListener(SyncInputSecurityCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.api.getService()
        .getSecurityCode(activity.mobileNumber, new ResendCallback(this, activity));
  }
}
