/*
 * Closes the mode chooser, then opens the quit confirmation dialog through CircleManager.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class QuitClickListener implements View.OnClickListener {
  final CircleModeDialog dialog;

  QuitClickListener(CircleModeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    dialog.getCircleManager().showTipDialog();
  }
}
