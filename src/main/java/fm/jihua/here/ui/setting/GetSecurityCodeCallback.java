/*
 * Handles the reply to a security-code request made from SyncInputSecurityCodeActivity. On success
 * it stores the result on the activity and picks the dialog message and confirm label from the
 * account's binding state. Cancel closes the screen through FinishDialogListener, and confirm
 * calls bindMobileNumber2 through RetryDialogListener. On failure it shows a fixed "try later"
 * alert with only an OK button.
 */
package fm.jihua.here.ui.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.GetSecurityCodeResult;
import fm.jihua.here.utils.AlertBuilder;

class GetSecurityCodeCallback extends BaseCallback<GetSecurityCodeResult> {
  final SyncInputSecurityCodeActivity activity;
  final String mobileNumber;

  GetSecurityCodeCallback(SyncInputSecurityCodeActivity activity, Context context, String mobileNumber) {
    super(context);
    this.activity = activity;
    this.mobileNumber = mobileNumber;
  }

  @Override
  public void onResult(ApiResult<GetSecurityCodeResult> result) {
    if (result.isSuccess()) {
      activity.securityCodeResult = result.getData();

      int messageId;
      int positiveButtonId;
      // Three cases: no bound number and an empty mobileNumberUsed; no bound number but
      // mobileNumberUsed set; otherwise the account already has a number, whatever
      // mobileNumberUsed holds.
      if (!activity.securityCodeResult.hasMobileNumber && TextUtils.isEmpty(activity.securityCodeResult.mobileNumberUsed)) {
        messageId = R.string.sync_another_mobile_number_tips;
        positiveButtonId = R.string.sync_bind_now;

      } else if (!activity.securityCodeResult.hasMobileNumber && !TextUtils.isEmpty(activity.securityCodeResult.mobileNumberUsed)) {
        messageId = R.string.sync_mobile_cannot_be_used;
        positiveButtonId = R.string.sync_mobile_cannot_be_used_change_another;

      } else {
        messageId = R.string.sync_has_bound_mobile_number_tips;
        positiveButtonId = R.string.sync_unbind_now;
      }

      new AlertBuilder(activity).setMessage(messageId)
              .setNegativeButton(R.string.cancel, new FinishDialogListener(this))
              .setPositiveButton(positiveButtonId, new RetryDialogListener(this)).showDialog();


    } else {
      new AlertDialog.Builder(activity)
              .setMessage(R.string.failed_to_get_security_code_try_later)
              .setPositiveButton(android.R.string.ok, null).create().show();
    }
  }
}
