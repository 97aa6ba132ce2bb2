/*
 * Agree-button handler for the guide's location dialog: it shows a blocking progress dialog and
 * starts a location request whose result goes to LocationAgreeCallback.
 */
package fm.jihua.here.ui.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;

class LocationAgreeClickListener implements DialogInterface.OnClickListener {
  final GuideActivity activity;

  LocationAgreeClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    AnalyticsHelper.trackEvent(activity, "first_location", "agree");
    final ProgressDialog progress = new ProgressDialog(activity);
    // Not cancelable, so it stays up until LocationAgreeCallback dismisses it.
    progress.setCancelable(false);
    progress.setMessage(activity.getString(R.string.locating));
    progress.show();
    // The callback is set before locate() so that the result has a receiver.
    activity.locationClient.setCallback(new LocationAgreeCallback(this, progress));
    activity.locationClient.locate();
  }
}
