/*
 * Receives QQ share callbacks and logs each outcome under the here_share tag. The cleanup
 * listeners extend complete and cancel to delete their files after this logging runs.
 */
package fm.jihua.here.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import fm.jihua.here.app.HereApp;

public class QqShareListener implements IUiListener {

    final ShareHelper shareHelper;

    public QqShareListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onComplete(Object o) {
        Logger.logTagged("here_share", "qq complete");
    }

    @Override
    public void onError(UiError uiError) {
        Logger.logTagged("here_share", "qq error");
        // The SDK's error message is shown as a short toast through the application instance, so
        // no Activity is needed.
        ToastUtils.showShortToast(HereApp.getInstance(), uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        Logger.logTagged("here_share", "qq cancel");
    }
}
