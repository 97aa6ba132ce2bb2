/*
 * Handles the quit dialog's positive button: it dismisses the dialog, then calls exitCircle on the
 * shared CircleManager.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class HideBubbleClickListener implements View.OnClickListener {
  final QuitDialogFragment dialog;

  HideBubbleClickListener(QuitDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    CircleManager config = this.dialog.getConfig();
    config.exitCircle();
  }
}
