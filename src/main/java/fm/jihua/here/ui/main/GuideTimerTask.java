/*
 * Timer callback that hands the rotation animation to the activity's UI thread, because Timer runs
 * its tasks on a background thread.
 */
package fm.jihua.here.ui.main;

import java.util.TimerTask;

class GuideTimerTask extends TimerTask {
  final GuideActivity activity;

  GuideTimerTask(GuideActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.runOnUiThread(new GuideRotateRunnable(this));
  }
}
