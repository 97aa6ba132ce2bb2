/*
 * Cancel-button handler for the guide's location dialog; it only records a cancel analytics event
 * and does no navigation or other state change.
 */
package fm.jihua.here.ui.main;

import android.content.DialogInterface;

import fm.jihua.here.analytics.AnalyticsHelper;

class LocationCancelClickListener implements DialogInterface.OnClickListener {
  final fm.jihua.here.base.BaseActivity activity;

  LocationCancelClickListener(fm.jihua.here.base.BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    AnalyticsHelper.trackEvent(activity, "first_location", "cancel");
  }
}
