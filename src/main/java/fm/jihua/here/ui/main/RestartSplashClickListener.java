/*
 * Dialog button handler that asks DisplayUtils to add a shortcut to SplashActivity, using the
 * restart-to-update label and the launcher icon.
 */
package fm.jihua.here.ui.main;

import android.content.DialogInterface;

import fm.jihua.here.R;
import fm.jihua.here.utils.DisplayUtils;

class RestartSplashClickListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  RestartSplashClickListener(MainActivity pActivity) {
    activity = pActivity;
  }

  @Override
  public void onClick(DialogInterface pDialogInterface, int pI) {
    DisplayUtils.addShortcut(activity, SplashActivity.class, activity.getString(R.string.restart_to_update), R.drawable.ic_launcher);
  }
}
