/*
 * Runs on the UI thread and writes the clear-cache label, appending the formatted cache size in
 * parentheses after the base text.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.R;
import fm.jihua.here.utils.FileUtils;

class CacheSizeUpdateRunnable implements Runnable {
  final CacheSizeRunnable parent;
  final long size;

  CacheSizeUpdateRunnable(CacheSizeRunnable parent, long size) {
    this.parent = parent;
    this.size = size;
  }

  @Override
  public void run() {
    String basic = parent.activity.getString(R.string.setting_item_clear_cache);
    // Zero bytes, as right after a clear, leaves the plain label with no size suffix.
    if (size == 0) {
      parent.activity.mTvClearCache.setText(basic);
    } else {
      String sizeStr = FileUtils.formatFileSize(size);
      parent.activity.mTvClearCache.setText(basic + " (" + sizeStr + ")");
    }
  }
}
