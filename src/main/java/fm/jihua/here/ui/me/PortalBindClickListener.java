/*
 * Debounced click listener that forwards any click on the next-step button to
 * PortalActivity.onBindClick, which opens the bind confirmation dialog.
 */
package fm.jihua.here.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortalBindClickListener extends DebouncingOnClickListener {
  final PortalActivity$$ViewBinder binder;
  final PortalActivity activity;

  PortalBindClickListener(PortalActivity$$ViewBinder binder, PortalActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBindClick();
  }
}
