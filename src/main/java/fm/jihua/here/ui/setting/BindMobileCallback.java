/*
 * Handles the server reply to a bind-mobile request sent from SyncInputSecurityCodeActivity. On
 * success it stores the returned number in userManager, broadcasts it in a TagEvent and closes the
 * screen with RESULT_OK. On failure it shows the server's message, or nothing when that message is
 * empty.
 */
package fm.jihua.here.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.event.TagEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.BindMobileResult;
import fm.jihua.here.utils.ToastUtils;

class BindMobileCallback extends BaseCallback<BindMobileResult> {
  final SyncInputSecurityCodeActivity activity;

  BindMobileCallback(SyncInputSecurityCodeActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResult<BindMobileResult> result) {
    // Dismissed before the branch, so the progress dialog closes on success and failure alike.
    activity.progressDialog.dismiss();
    if (result.isSuccess()) {
      ToastUtils.showShortToast(activity, R.string.bind_mobile_number_success);
      activity.userManager.setMobileNumber(result.getData().mobileNumber);
      de.greenrobot.event.EventBus.getDefault().post(new TagEvent(result.getData().mobileNumber));
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    } else if (!TextUtils.isEmpty(result.getErrorMessage())) {
      ToastUtils.showToast(activity, result.getErrorMessage());
    }
  }
}
