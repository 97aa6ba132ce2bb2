/*
 * Maps the checked tab to a mode, shows only that tab's panel and records the mode in the dialog's
 * selectedMode.
 */
package com.growingio.android.sdk.circle;

import android.view.View;
import android.widget.RadioGroup;

import com.growingio.android.sdk.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final CircleModeDialog dialog;

  TabCheckedListener(CircleModeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // App (0) and web (1) enable confirm; hotspot (2) disables it, so hotspot cannot be applied
    // from this dialog. Any other id changes nothing.
    if (checkedId == R.id.rb_app) {
      dialog.appPanel.setVisibility(View.VISIBLE);
      dialog.webPanel.setVisibility(View.GONE);
      dialog.hotspotPanel.setVisibility(View.GONE);
      dialog.selectedMode = 0;
      dialog.confirmButton.setEnabled(true);
    } else if (checkedId == R.id.rb_web) {
      dialog.webPanel.setVisibility(View.VISIBLE);
      dialog.appPanel.setVisibility(View.GONE);
      dialog.hotspotPanel.setVisibility(View.GONE);
      dialog.selectedMode = 1;
      dialog.confirmButton.setEnabled(true);
    } else if (checkedId == R.id.rb_hotspot) {
      dialog.hotspotPanel.setVisibility(View.VISIBLE);
      dialog.webPanel.setVisibility(View.GONE);
      dialog.appPanel.setVisibility(View.GONE);
      dialog.selectedMode = 2;
      dialog.confirmButton.setEnabled(false);
    }
  }
}
