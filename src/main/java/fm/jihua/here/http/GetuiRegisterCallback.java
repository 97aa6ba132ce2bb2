/*
 * Records the push client id and device token in AppPrefs only after the server accepts the
 * registration. A failed call leaves the stored values unchanged.
 */
package fm.jihua.here.http;

import android.content.Context;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.api.UserResult;

class GetuiRegisterCallback extends BaseCallback<UserResult> {
    final String clientId;
    final String deviceToken;

    final HereApiClient requestManager;


    GetuiRegisterCallback(HereApiClient requestManager, Context context, String clientId, String deviceToken) {
        super(context);
        this.requestManager = requestManager;
        this.clientId = clientId;
        this.deviceToken = deviceToken;
    }

    @Override
    public void onResult(ApiResult<UserResult> result) {
        // Success needs both no error and a non-null body, so an empty response also skips saving;
        // the two values are always written together.
        if (result.isSuccess()) {
            AppPrefs.setString("getui_clientid", clientId);
            AppPrefs.setString("getui_device_token", deviceToken);
        }
    }
}
