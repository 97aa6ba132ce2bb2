/*
 * Handles the server reply to the bind request sent by PortalActivity.bindLocation. On success it
 * records analytics code 1, stores the returned user in the activity's user manager, posts a
 * ClearEvent, opens BindSchoolResultActivity and finishes the portal screen. On failure it records
 * code 2 and shows the reply's error message as a toast, leaving the portal screen open so the
 * user can try again.
 */
package fm.jihua.here.ui.me;

import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.event.ClearEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.UserResult;
import fm.jihua.here.utils.ToastUtils;

class BindKeyLocationCallback extends BaseCallback<UserResult> {
    final PortalActivity activity;

    BindKeyLocationCallback(PortalActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult<UserResult> result) {
        if (result.isSuccess()) {
            AnalyticsHelper.trackBindLocation(activity, 1);
            activity.userStore.setUser(result.getData().user);
            EventBus.getDefault().post(new ClearEvent());
            Intent intent = new Intent(activity, BindSchoolResultActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            AnalyticsHelper.trackBindLocation(activity, 2);
            ToastUtils.showToast(activity, result.getErrorMessage());
        }
    }
}
