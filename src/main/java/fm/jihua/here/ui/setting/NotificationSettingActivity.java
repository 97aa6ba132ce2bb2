/*
 * Presents push, sound and vibration switches. onCreate reads each setting, push from the push SDK
 * and the other two from AppPrefs, and flips a toggle once for each enabled setting. Only then
 * does it attach the listeners that handle later changes.
 */
package fm.jihua.here.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.ui.widget.ToggleButton;

public class NotificationSettingActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.toggle_switch)
    ToggleButton mToggleSwitch;

    @Bind(R.id.toggle_sound)
    ToggleButton mToggleSound;

    @Bind(R.id.toggle_vibration)
    ToggleButton mToggleVibration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_notification);
        ButterKnife.bind(this);

        addTopView(mToolbar);

        PushManager pushManager = PushManager.getInstance();
        boolean push = pushManager.isPushTurnedOn(this);
        if (push) {
            // toggle flips the button's current state, so each enabled setting is marked by one
            // flip away from the layout's initial state.
            mToggleSwitch.toggle();
        }
        // Both preference keys default to true, so a missing entry shows the switch as enabled.
        boolean vibration = AppPrefs.getBoolean("notification_vibration_switch", true);
        if (vibration) {
            mToggleVibration.toggle();
        }
        boolean sound = AppPrefs.getBoolean("notification_sound_switch", true);
        if (sound) {
            mToggleSound.toggle();
        }

        // Listeners are attached after the initial flips, so those flips cannot reach them.
        mToggleSwitch.setOnToggleChanged(new PushSwitchListener(this, pushManager));
        mToggleSound.setOnToggleChanged(new NotificationSoundSwitchListener(this));
        mToggleVibration.setOnToggleChanged(new NotificationVibrationSwitchListener(this));
    }

}
