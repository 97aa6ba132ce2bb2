/*
 * Binds SettingActivity's clear cache text, sync status text and sound toggle, and wires click
 * listeners for the clear cache, sync, notification, about and traffic stats views. Four of those
 * views are looked up only for their listeners and get no field, so unbind nulls just the three
 * fields.
 */
package fm.jihua.here.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.ui.widget.ToggleButton;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view serves as both a field and a click target, so the description names both.
        view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'mTvClearCache' and method 'onClearCacheClick'");
        target.mTvClearCache = finder.<TextView>castView(view, R.id.tv_clear_cache, "field 'mTvClearCache'");
        // Each listener is built with this binder and the target and is set on the view from the
        // lookup just before it. Reordering the lookups would attach a listener to the wrong view.
        view.setOnClickListener(new ClearCacheClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_sync_status, "field 'mTvSyncStatus'");
        target.mTvSyncStatus = finder.<TextView>castView(view, R.id.tv_sync_status, "field 'mTvSyncStatus'");
        view = finder.findRequiredView(source, R.id.toggle_sound, "field 'mToggleSound'");
        target.mToggleSound = finder.<ToggleButton>castView(view, R.id.toggle_sound, "field 'mToggleSound'");
        // A view found only for a click handler needs no cast.
        view = finder.findRequiredView(source, R.id.action_sync, "method 'onSyncClick'");
        view.setOnClickListener(new SyncClickListener(this, target));
        view = finder.findRequiredView(source, R.id.action_notification, "method 'onNotificationClick'");
        view.setOnClickListener(new NotificationClickListener(this, target));
        view = finder.findRequiredView(source, R.id.action_about, "method 'onAboutClick'");
        view.setOnClickListener(new AboutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_traffic_stats, "method 'onTrafficStatsClick'");
        view.setOnClickListener(new TrafficStatsClickListener(this, target));
    }

    @Override
    public void unbind(final T target) {

        target.mTvClearCache = null;
        target.mTvSyncStatus = null;
        target.mToggleSound = null;
    }

}
