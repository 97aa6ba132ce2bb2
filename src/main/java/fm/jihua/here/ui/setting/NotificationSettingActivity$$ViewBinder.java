/*
 * Binds NotificationSettingActivity's toolbar and its three ToggleButton views for push, sound and
 * vibration through ButterKnife, and resets those four fields to null on unbind.
 */
package fm.jihua.here.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.ui.widget.ToggleButton;

public class NotificationSettingActivity$$ViewBinder<T extends NotificationSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with the quoted description when the id is missing, so
        // the layout must contain all four ids. The shared view variable only carries one lookup
        // to its cast.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toggle_switch, "field 'mToggleSwitch'");
        target.mToggleSwitch = finder.<ToggleButton>castView(view, R.id.toggle_switch, "field 'mToggleSwitch'");
        view = finder.findRequiredView(source, R.id.toggle_sound, "field 'mToggleSound'");
        target.mToggleSound = finder.<ToggleButton>castView(view, R.id.toggle_sound, "field 'mToggleSound'");
        view = finder.findRequiredView(source, R.id.toggle_vibration, "field 'mToggleVibration'");
        target.mToggleVibration = finder.<ToggleButton>castView(view, R.id.toggle_vibration, "field 'mToggleVibration'");
    }

    @Override
    public void unbind(final T target) {

        target.mToolbar = null;
        target.mToggleSwitch = null;
        target.mToggleSound = null;
        target.mToggleVibration = null;
    }

}
