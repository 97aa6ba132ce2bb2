/*
 * Pushes a screenshot over the web socket on each tick, but only when the socket exists, reports
 * ready and says an update is needed.
 */
package com.growingio.android.sdk.circle;

class PollTask implements Runnable {
  final CircleManager circleManager;

  PollTask(CircleManager circleManager) {
    this.circleManager = circleManager;
  }

  @Override
  public void run() {
    if (circleManager.webClient != null && circleManager.webClient.isReady()
        && circleManager.webClient.needsUpdate()) {
      circleManager.webClient.sendScreenshot();
    }
  }
}
