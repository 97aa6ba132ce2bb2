package fm.jihua.here.ui.main;

import android.content.DialogInterface;

import fm.jihua.here.analytics.AnalyticsHelper;

class LocationCancelClickListener implements DialogInterface.OnClickListener {
  final GuideActivity activity;

  LocationCancelClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  /**
   * Declining only records an analytics event. No location request is made here.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    AnalyticsHelper.trackEventWithType(activity, "first_location", "cancel");
  }
}
