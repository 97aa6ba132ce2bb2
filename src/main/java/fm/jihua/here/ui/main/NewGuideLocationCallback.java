/*
 * Handles the result of the guide screen's location request. It dismisses the progress dialog
 * first, records a first_location analytics event, then finishes the guide. On success it goes to
 * the main screen; on failure it opens LocationFailedActivity.
 */
package fm.jihua.here.ui.main;

import android.app.ProgressDialog;
import android.content.Intent;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.geo.LocationCallback;
import fm.jihua.here.utils.Navigator;

class NewGuideLocationCallback implements LocationCallback {

    final ProgressDialog dialog;
    final NewGuideLocationDialogListener listener;

    NewGuideLocationCallback(NewGuideLocationDialogListener pNewGuideLocationDialogListener, ProgressDialog pProgressDialog) {
        listener = pNewGuideLocationDialogListener;
        dialog = pProgressDialog;
    }

    @Override
    public void onResult(boolean success, double latitude, double longitude) {
        dialog.dismiss();
        if (success) {
            AnalyticsHelper.trackEvent(listener.activity, "first_location", "success");
            // Clears the user_agree_location flag that SplashActivity checks before showing its
            // own location prompt.
            AppPrefs.disableFlag("user_agree_location");
            Navigator.openMain(listener.activity);
            // Finishing after navigating removes the guide from the back stack in both branches.
            listener.activity.finish();
        } else {
            AnalyticsHelper.trackEvent(listener.activity, "first_location", "failed");
            listener.activity.startActivity(new Intent(listener.activity, LocationFailedActivity.class));
            listener.activity.finish();
        }
    }
}
