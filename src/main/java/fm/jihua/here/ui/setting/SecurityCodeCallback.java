/*
 * Handles the reply to a security-code request sent from SyncMobileInputActivity. It closes the
 * progress dialog first. On success it opens SyncInputSecurityCodeActivity with the number in the
 * "mobile_number" extra, started for a result with request code 1. On failure it shows the
 * server's message, if there is one.
 */
package fm.jihua.here.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.utils.ToastUtils;

class SecurityCodeCallback extends BaseCallback<BaseResult> {
  final SendSecurityCodeListener sendListener;

  SecurityCodeCallback(SendSecurityCodeListener sendListener, Context context) {
    super(context);
    this.sendListener = sendListener;
  }

  @Override
  public void onResult(ApiResult<BaseResult> result) {
    sendListener.activity.progressDialog.dismiss();
    if (result.isSuccess()) {
      ToastUtils.showShortToast(sendListener.activity, R.string.send_code_success);
      Intent intent = new Intent(sendListener.activity, SyncInputSecurityCodeActivity.class);
      intent.putExtra("mobile_number", sendListener.mobileNumber);
      sendListener.activity.startActivityForResult(intent, 1);
    } else if (!TextUtils.isEmpty(result.getErrorMessage())) {
      ToastUtils.showToast(sendListener.activity, result.getErrorMessage());
    }
  }
}
