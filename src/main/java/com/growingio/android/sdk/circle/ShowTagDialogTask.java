/*
 * Runnable that calls CircleManager.showTagDialog once it is posted to the UI thread.
 */
package com.growingio.android.sdk.circle;

class ShowTagDialogTask implements Runnable {
  final CircleManager circleManager;

  ShowTagDialogTask(CircleManager circleManager) {
    this.circleManager = circleManager;
  }

  @Override
  public void run() {
    circleManager.showTagDialog();
  }
}
