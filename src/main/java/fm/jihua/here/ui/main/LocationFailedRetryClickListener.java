/*
 * Retry click handler for LocationFailedActivity that calls onRetryClick; the
 * DebouncingOnClickListener base drops rapid repeat taps before doClick runs.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationFailedRetryClickListener extends DebouncingOnClickListener {
  final LocationFailedActivity$$ViewBinder binder;
  final LocationFailedActivity activity;

  LocationFailedRetryClickListener(LocationFailedActivity$$ViewBinder binder,
      LocationFailedActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onRetryClick();
  }
}
