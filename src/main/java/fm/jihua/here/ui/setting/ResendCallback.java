/*
 * Handles the reply to a resent security code. On success it shows a confirmation toast and calls
 * loadDimensions on the security-code activity, reached through the listener. On failure it shows
 * the server's message, or nothing when that message is empty.
 */
package fm.jihua.here.ui.setting;

import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.utils.ToastUtils;

class ResendCallback extends BaseCallback<BaseResult> {
  final ResendDialogListener listener;

  ResendCallback(ResendDialogListener listener, Context context) {
    super(context);
    this.listener = listener;
  }

  @Override
  public void onResult(ApiResult<BaseResult> result) {
    if (result.isSuccess()) {
      ToastUtils.showShortToast(listener.activity, R.string.send_code_success);
      listener.activity.loadDimensions();
    } else if (!TextUtils.isEmpty(result.getErrorMessage())) {
      ToastUtils.showToast(listener.activity, result.getErrorMessage());
    }
  }
}
