/*
 * Saves the notification sound switch under "notification_sound_switch" each time it changes;
 * unlike the app sound switch, it posts no event.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.ui.widget.OnCheckedChangeListener;

class NotificationSoundSwitchListener implements OnCheckedChangeListener {
  final NotificationSettingActivity activity;

  NotificationSoundSwitchListener(NotificationSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(boolean isChecked) {
    AppPrefs.setBoolean("notification_sound_switch", isChecked);
  }
}
