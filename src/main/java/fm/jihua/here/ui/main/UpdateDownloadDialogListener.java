package fm.jihua.here.ui.main;

import android.content.DialogInterface;

import com.umeng.update.c_2;
import com.umeng.update.p;

class UpdateDownloadDialogListener implements DialogInterface.OnClickListener {

    final ForceUpdateActivity activity;
    final p info;

    UpdateDownloadDialogListener(ForceUpdateActivity activity, p info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        c_2.d(activity, info);
    }
}
