package fm.jihua.here.ui.main;

import android.content.DialogInterface;

import fm.jihua.here.analytics.AnalyticsHelper;

class LocationDenyListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    LocationDenyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsHelper.trackEvent(activity, "enter_app_location", "cancel");
        activity.finish();
    }
}
