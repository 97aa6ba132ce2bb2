/*
 * Saves the app sound switch under the "APP_SOUND" preference key each time it changes, then posts
 * an EmptyEvent on the default EventBus.
 */
package fm.jihua.here.ui.setting;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.event.EmptyEvent;
import fm.jihua.here.ui.widget.OnCheckedChangeListener;

class AppSoundSwitchListener implements OnCheckedChangeListener {
  final SettingActivity activity;

  AppSoundSwitchListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(boolean isChecked) {
    AppPrefs.setBoolean("APP_SOUND", isChecked);
    // Posted after the write, so a subscriber that reads APP_SOUND on this event sees the new
    // value.
    de.greenrobot.event.EventBus.getDefault().post(new EmptyEvent());
  }
}
