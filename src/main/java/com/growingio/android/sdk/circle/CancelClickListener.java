/*
 * Closes the circle mode chooser without applying the selected tab, so the current mode stays as
 * it was.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  final CircleModeDialog dialog;

  CancelClickListener(CircleModeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
