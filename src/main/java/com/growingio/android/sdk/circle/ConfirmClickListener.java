/*
 * Applies the tab-selected mode to CircleManager, then closes the chooser dialog.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final CircleModeDialog dialog;

  ConfirmClickListener(CircleModeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.getCircleManager().setMode(dialog.selectedMode);
    dialog.dismiss();
  }
}
