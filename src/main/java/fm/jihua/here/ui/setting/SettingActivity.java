/*
 * Main settings screen with a sound toggle backed by AppPrefs and a sync row whose label and
 * target depend on whether the user has a mobile number. It also has a clear cache confirm dialog,
 * links to the notification and about screens, and a traffic usage readout. Views are bound and
 * the component injected in onCreate; onPostCreate then starts a background task on its own thread
 * and fills the sync label, which onEvent refreshes on each TagEvent.
 */
package fm.jihua.here.ui.setting;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.event.TagEvent;
import fm.jihua.here.http.api.User;
import fm.jihua.here.ui.widget.ToggleButton;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.utils.DialogUtils;
import fm.jihua.here.utils.FileUtils;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.UserManager;

public class SettingActivity extends FrameToolbarActivity {

    @Inject
    UserManager userManager;

    @Bind(R.id.tv_clear_cache)
    TextView mTvClearCache;

    @Bind(R.id.tv_sync_status)
    TextView mTvSyncStatus;

    @Bind(R.id.toggle_sound)
    ToggleButton mToggleSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // Injection must happen before onPostCreate calls loadDimensions, which reads userManager.
        ComponentProvider.getComponent().inject(this);

        // 加载开关状态
        boolean appSound = AppPrefs.getBoolean("APP_SOUND", true);
        // The APP_SOUND key defaults to true. toggle flips the switch once when sound is on,
        // before the listener is attached, so the flip does not reach it.
        if (appSound) {
            mToggleSound.toggle();
        }

        mToggleSound.setOnToggleChanged(new AppSoundSwitchListener(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        startBackgroundTask();
        loadDimensions();
    }

    /**
     * A user counts as logged in here only when one exists and has a non-empty mobile number; a
     * null user and an empty number both give the not-logged-in label.
     */
    private void loadDimensions() {
        User user = userManager.getUser();
        if (user == null || TextUtils.isEmpty(user.mobileNumber)) {
            mTvSyncStatus.setText(R.string.action_no_login);
        } else {
            mTvSyncStatus.setText(R.string.action_already_login);
        }
    }

    public void onEvent(TagEvent tagEvent) {
        loadDimensions();
    }

    final void startBackgroundTask() {
        // Each call runs on a fresh thread, so repeated calls start separate threads.
        new Thread(new CacheSizeRunnable(this)).start();
    }

    @OnClick(R.id.action_sync)
    void onSyncClick() {
        User user = userManager.getUser();
        // This is the same check as loadDimensions: without a mobile number the user goes to
        // number entry, otherwise to sync settings.
        if (user == null || TextUtils.isEmpty(user.mobileNumber)) {
            startActivity(new Intent(this, SyncMobileInputActivity.class));
        } else {
            startActivity(new Intent(this, SyncSettingActivity.class));
        }
    }

    @OnClick(R.id.tv_clear_cache)
    void onClearCacheClick() {
        AlertBuilder alertDialogBuilder = new AlertBuilder(this);
        alertDialogBuilder.setMessage(R.string.info_clear_cache_message);
        alertDialogBuilder.setCancelButton();
        // The OK action is handed to ClearCacheDialogListener, which receives this activity.
        alertDialogBuilder.setOkButton(new ClearCacheDialogListener(this));
        alertDialogBuilder.showDialog();
    }

    @OnClick(R.id.action_notification)
    void onNotificationClick() {
        Navigator.openNotificationSettings(this);
    }

    @OnClick(R.id.action_about)
    void onAboutClick() {
        Navigator.openAbout(this);
    }

    @OnClick(R.id.tv_traffic_stats)
    void onTrafficStatsClick() {
        int uid = getApplicationInfo().uid;
        StringBuilder sb = new StringBuilder();
        //3G和wifi下接收包的总字节数，包含4G
        long received = TrafficStats.getUidRxBytes(uid);
        // TrafficStats.getUidRxBytes returns UNSUPPORTED when per-uid stats are unavailable. In
        // that case only a notice is shown and the sent count is never read.
        if (received == TrafficStats.UNSUPPORTED) {
            sb.append("该设备不支持流量统计");
        } else {
            //3G和wifi下发送包的总字节数，包含4G
            long send = TrafficStats.getUidTxBytes(uid);
            // Received and sent bytes are summed before formatting. For example, 3,000,000
            // received plus 1,000,000 sent formats 4,000,000 bytes.
            String smb = FileUtils.formatFileSize(received + send);
            sb.append("从上次开机消耗的流量: ").append(smb).append("\n");
        }
        // Both branches end here, so a message dialog is shown on every click.
        DialogUtils.showMessage(this, sb.toString());
    }
}
