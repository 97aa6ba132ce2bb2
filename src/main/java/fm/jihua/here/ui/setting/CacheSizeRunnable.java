/*
 * Measures the image cache directory, then posts the byte count to the UI thread through
 * CacheSizeUpdateRunnable, since only that thread may change the label.
 */
package fm.jihua.here.ui.setting;

import java.io.File;

import fm.jihua.here.utils.FileUtils;

class CacheSizeRunnable implements Runnable {
  final SettingActivity activity;

  CacheSizeRunnable(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    File imageDir = FileUtils.getImageDir(activity);
    long size = FileUtils.getDirectorySize(imageDir);
    activity.runOnUiThread(new CacheSizeUpdateRunnable(this, size));
  }
}
