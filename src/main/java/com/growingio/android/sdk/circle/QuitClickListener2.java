/*
 * Handles the quit dialog's negative button: it dismisses the dialog, then calls exitAndClear on
 * the shared CircleManager.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class QuitClickListener2 implements View.OnClickListener {
  final QuitDialogFragment dialog;

  QuitClickListener2(QuitDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    CircleManager config = this.dialog.getConfig();
    config.exitAndClear();
  }
}
