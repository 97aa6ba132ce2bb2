/*
 * Screen that drives a forced update through Umeng. It shows an optional hint taken from Umeng's
 * online config, and its update button runs Umeng's forced update check with this app's own
 * listener in place of Umeng's automatic popup. downloadUpdate starts the download directly on
 * Wi-Fi and otherwise asks for confirmation in a dialog first.
 */
package fm.jihua.here.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import fm.jihua.here.R;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.ToastUtils;

public class ForceUpdateActivity extends android.support.v7.app.ActionBarActivity {

    @Bind(R.id.tv_update_hint)
    TextView mTvUpdateHint;
    @Bind(R.id.pb_update_bar)
    ProgressBar mProgressbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        ButterKnife.bind(this);
        // The "update_hint" online parameter supplies the hint text; when it is null or empty, the
        // hint view is hidden.
        String hint = MobclickAgent.getConfigParams(this, "update_hint");
        if (!TextUtils.isEmpty(hint)) {
            mTvUpdateHint.setVisibility(View.VISIBLE);
            mTvUpdateHint.setText(hint);
        } else {
            mTvUpdateHint.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_update)
    void onUpdateClick() {
        // With the automatic popup turned off, Umeng shows no dialog of its own and the result of
        // the check goes to UpdateCheckListener.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // UpdateCheckListener is registered before forceUpdate is called and after
        // setUpdateAutoPopup(false). The progress bar is shown in between.
        UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
        // The progress bar becomes visible before the check starts; nothing in this class hides it
        // again.
        mProgressbar.setVisibility(View.VISIBLE);
        UmengUpdateAgent.forceUpdate(this);

    }

    /**
     * Takes the update response from the check; on Wi-Fi it shows a toast and passes the response
     * straight to startDownload.
     */
    void downloadUpdate(UpdateResponse info) {
        if (DisplayUtils.isWifiConnected(this)) {
            ToastUtils.showShortToast(this, "开始下载");
            UmengUpdateAgent.startDownload(this, info);
        } else {
            // On other connections the download waits for the dialog's positive button, and
            // UpdateDownloadDialogListener holds the response for that step.
            new AlertBuilder(this).setMessage(R.string.dialog_download_on_mobile).withCancelButton()
                    .setPositiveListener(new UpdateDownloadDialogListener(this, info))
                    .showDialog();
        }
    }
}
