package fm.jihua.here.ui.main;

import android.view.View;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.geo.LocationCallback;
import fm.jihua.here.utils.Navigator;

class LocationResultCallback implements LocationCallback {

    final SplashActivity activity;

    LocationResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, double latitude, double longitude) {
        if (success) {
            AnalyticsHelper.trackEvent(activity, "enter_app_location", "location_success");
            AppPrefs.disableFlag("user_agree_location");
            Navigator.openMain(activity);
            activity.finish();
        } else {
            AnalyticsHelper.trackEvent(activity, "enter_app_location", "location_failed");
            activity.mPbLoading.setVisibility(View.INVISIBLE);
            activity.mTvLocationMessage.setText(R.string.location_failed);
            activity.mTvRetry.setVisibility(View.VISIBLE);
        }
    }
}
