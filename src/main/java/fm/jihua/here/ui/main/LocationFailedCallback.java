/*
 * Receives the result of a location retry from the location-failed page. The progress dialog is
 * dismissed either way; success opens the main screen and finishes this page, and failure logs the
 * event and shows a toast.
 */
package fm.jihua.here.ui.main;

import android.app.ProgressDialog;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.geo.LocationCallback;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.ToastUtils;

class LocationFailedCallback implements LocationCallback {
  final LocationFailedActivity activity;
  final ProgressDialog dialog;

  LocationFailedCallback(LocationFailedActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onResult(boolean success, double latitude, double longitude) {
    dialog.dismiss();
    if (success) {
      AnalyticsHelper.trackEvent(activity, "location_failed_page", "location_success");
      Navigator.openMain(activity);
      activity.finish();
    } else {
      AnalyticsHelper.trackEvent(activity, "location_failed_page", "location_failed");
      // The page stays open on failure so the user can retry again.
      ToastUtils.showToast(activity, R.string.location_failed);
    }
  }
}
