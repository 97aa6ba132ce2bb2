/*
 * Turns push delivery on or off through the supplied PushManager when the switch changes, passing
 * the notification settings activity as context; unlike the sound switches, it writes no
 * preference.
 */
package fm.jihua.here.ui.setting;

import com.igexin.sdk.PushManager;

import fm.jihua.here.ui.widget.OnCheckedChangeListener;

class PushSwitchListener implements OnCheckedChangeListener {
  final NotificationSettingActivity activity;
  final PushManager pushManager;

  PushSwitchListener(NotificationSettingActivity activity, PushManager pushManager) {
    this.activity = activity;
    this.pushManager = pushManager;
  }

  @Override
  public void onCheckedChanged(boolean isChecked) {
    if (isChecked) {
      pushManager.turnOnPush(activity);
    } else {
      pushManager.turnOffPush(activity);
    }
  }
}
