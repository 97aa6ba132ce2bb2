package fm.jihua.here.ui.main;

import android.view.View;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateStatus;
import com.umeng.update.UpdateResponse;

class UpdateCheckListener implements UmengUpdateListener {

    final ForceUpdateActivity activity;

    UpdateCheckListener(ForceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        activity.mProgressbar.setVisibility(View.GONE);
        if (updateStatus == UpdateStatus.Yes) {
            activity.downloadUpdate(updateInfo);
        }
    }
}
