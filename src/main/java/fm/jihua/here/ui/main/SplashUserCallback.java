package fm.jihua.here.ui.main;

import android.content.Context;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.User;

class SplashUserCallback extends BaseCallback<User> {

    final SplashActivity activity;

    SplashUserCallback(SplashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult<User> result) {
        if (result.isSuccess()) {
            User user = result.getData();
            HereApp.getInstance().setToken(user.getToken());
            activity.mLocationHelper.setUser(user);
            activity.checkVersionAndRoute();
        } else {
            result.showError(activity);
        }
    }
}
