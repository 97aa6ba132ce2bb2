/*
 * Handles the first location attempt started from the guide's agree dialog. It closes the progress
 * dialog, logs the outcome, opens the main screen on success or LocationFailedActivity on failure,
 * and finishes the guide in both cases.
 */
package fm.jihua.here.ui.main;

import android.app.ProgressDialog;
import android.content.Intent;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.geo.LocationCallback;
import fm.jihua.here.utils.Navigator;

class LocationAgreeCallback implements LocationCallback {
  final LocationAgreeClickListener parent;
  final ProgressDialog dialog;

  LocationAgreeCallback(LocationAgreeClickListener parent, ProgressDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onResult(boolean success, double latitude, double longitude) {
    dialog.dismiss();
    if (success) {
      AnalyticsHelper.trackEvent(parent.activity, "first_location", "success");
      // This flag is cleared only after a successful fix; a failure leaves it untouched.
      AppPrefs.disableFlag("user_agree_location");
      Navigator.openMain(parent.activity);
      parent.activity.finish();
    } else {
      AnalyticsHelper.trackEvent(parent.activity, "first_location", "failed");
      parent.activity.startActivity(new Intent(parent.activity, LocationFailedActivity.class));
      parent.activity.finish();
    }
  }
}
