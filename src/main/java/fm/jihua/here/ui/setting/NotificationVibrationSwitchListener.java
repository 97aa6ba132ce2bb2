/*
 * Saves the notification vibration switch under "notification_vibration_switch" each time it
 * changes; no event is posted and nothing else reacts here.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.ui.widget.OnCheckedChangeListener;

class NotificationVibrationSwitchListener implements OnCheckedChangeListener {
  final NotificationSettingActivity activity;

  NotificationVibrationSwitchListener(NotificationSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(boolean isChecked) {
    AppPrefs.setBoolean("notification_vibration_switch", isChecked);
  }
}
