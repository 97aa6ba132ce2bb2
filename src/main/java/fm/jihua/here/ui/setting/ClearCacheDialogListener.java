/*
 * Confirm action of a dialog: it deletes the image cache directory, shows a success toast and then
 * calls startBackgroundTask on the settings activity.
 */
package fm.jihua.here.ui.setting;

import android.content.DialogInterface;

import java.io.File;

import fm.jihua.here.R;
import fm.jihua.here.utils.FileUtils;
import fm.jihua.here.utils.ToastUtils;

class ClearCacheDialogListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  ClearCacheDialogListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    File imageDir = FileUtils.getImageDir(activity);
    // The existence check skips deletion when nothing is cached; the success toast is shown either
    // way.
    if (imageDir.exists()) {
      FileUtils.delete(imageDir);
    }
    ToastUtils.showShortToast(activity, R.string.registration_clear_cache_success);
    activity.startBackgroundTask();
  }
}
