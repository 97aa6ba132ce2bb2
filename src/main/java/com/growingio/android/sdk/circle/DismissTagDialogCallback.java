/*
 * Runs when events finish loading: it closes the progress dialog and reruns showTagDialog, which
 * now reaches the mode chooser.
 */
package com.growingio.android.sdk.circle;

import android.app.ProgressDialog;

class DismissTagDialogCallback implements OnEventsLoadedListener {
  final CircleManager circleManager;
  final ProgressDialog dialog;

  DismissTagDialogCallback(CircleManager circleManager, ProgressDialog dialog) {
    this.circleManager = circleManager;
    this.dialog = dialog;
  }

  @Override
  public void onEventsLoaded() {
    try {
      // Only a dialog that is still showing triggers the next step; an IllegalArgumentException
      // from a dialog whose window is gone is ignored.
      if (dialog.isShowing()) {
        dialog.dismiss();
        circleManager.showTagDialog();
      }
    } catch (IllegalArgumentException ex) {
    }
  }
}
