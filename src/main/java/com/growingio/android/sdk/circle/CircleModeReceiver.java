/*
 * Handles a broadcast that turns circling on. The first time, it registers CircleManager for
 * lifecycle callbacks and stores the enabled flag. It then marks a dialog as pending and brings
 * the app to the front, where onActivityResumed opens the dialog flow.
 */
package com.growingio.android.sdk.circle;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

@TargetApi(15)
public class CircleModeReceiver extends BroadcastReceiver {

  private void launchApp(Context context) throws PackageManager.NameNotFoundException {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // NEW_TASK is required to start an activity from a receiver's non-activity context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    CircleManager manager = CircleManager.getInstance();
    if (!manager.getSettings().isCircleEnabled()) {
      Application application = (Application) context.getApplicationContext();
      application.registerActivityLifecycleCallbacks(manager);

      manager.getSettings().setCircleEnabled(true);
      String text = "已启用了圈选功能，使用摇一摇选择圈选模式";
      Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
    manager.setPendingShow(true);
    try {
      launchApp(context);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }
}
