/*
 * Wraps a caller's callback for the user-profile request. On success it reports the user to
 * analytics and saves it into the client's userStore, then forwards the result to the wrapped
 * callback whenever one is present, success or not, so the store is already updated when the
 * listener runs.
 */
package fm.jihua.here.http;

import android.content.Context;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.http.api.UserResult;

class UserInfoCallback extends BaseCallback<UserResult> {

    final HereApiClient client;
    /**
     * Raw type; may be null, in which case the result is not forwarded.
     */
    final BaseCallback callback;

    UserInfoCallback(HereApiClient client, Context context, BaseCallback listener) {
        super(context);
        this.client = client;
        this.callback = listener;
    }

    @Override
    public void onResult(ApiResult<UserResult> result) {
        // On failure the stored user is left unchanged.
        if (result.isSuccess()) {
            AnalyticsHelper.identify(HereApp.getInstance(), result.getData().user);
            if (result.isSuccess()) {
                client.userStore.setUser(result.getData().user);
            }

        }

        if (callback != null) {
            callback.onResult(result);
        }
    }
}
