/*
 * Dialog button that requests a security code for the given number. It stores the progress dialog
 * on the activity before the call, so SecurityCodeCallback can dismiss it when the reply arrives.
 */
package fm.jihua.here.ui.setting;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import fm.jihua.here.R;

class SendSecurityCodeListener implements DialogInterface.OnClickListener {
  final SyncMobileInputActivity activity;
  final String mobileNumber;

  SendSecurityCodeListener(SyncMobileInputActivity activity, String mobileNumber) {
    this.activity = activity;
    this.mobileNumber = mobileNumber;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.progress_loading));
    activity.api.getService().getSecurityCode(mobileNumber, new SecurityCodeCallback(this, activity));
  }
}
