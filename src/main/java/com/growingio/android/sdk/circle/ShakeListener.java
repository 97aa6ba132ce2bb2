/*
 * Detects a shake from accelerometer readings and opens the circling dialog flow, vibrating
 * briefly when the device allows it.
 */
package com.growingio.android.sdk.circle;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Vibrator;

import com.growingio.android.sdk.utils.DeviceUtil;

class ShakeListener implements SensorEventListener {
  final CircleManager circleManager;

  ShakeListener(CircleManager circleManager) {
    this.circleManager = circleManager;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Shakes are ignored while the chooser or quit dialog is showing, or while circling is
    // suspended.
    if (circleManager.modeChooser != null && circleManager.modeChooser.isAdded())
      return;
    if (circleManager.quitConfirmDialog != null && circleManager.quitConfirmDialog.isAdded())
      return;
    if (circleManager.suspended) {
      return;
    }
    float[] values = event.values;
    float x = values[0];
    float y = values[1];
    float z = values[2];
    // Accelerometer values are in m/s²; a reading above 19 on any axis, for example x = -20,
    // counts as a shake, which is about twice gravity.
    int maxVal = 19;
    boolean shaked = Math.abs(x) > maxVal || Math.abs(y) > maxVal || Math.abs(z) > maxVal;

    if (shaked) {
      Activity activity = circleManager.activity;
      // activity is null between pause and resume, so shakes in that window do nothing.
      if (circleManager.activity != null) {
        if (DeviceUtil.canVibrate(activity)) {
          Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
          vibrator.vibrate(200L);
        }

        circleManager.showTagDialog();
      }
    }
  }
}
