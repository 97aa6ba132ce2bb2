package fm.jihua.here.ui.main;

import android.content.DialogInterface;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class UpdateDownloadDialogListener implements DialogInterface.OnClickListener {

    final ForceUpdateActivity activity;
    final UpdateResponse info;

    UpdateDownloadDialogListener(ForceUpdateActivity activity, UpdateResponse info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UmengUpdateAgent.startDownload(activity, info);
    }
}
