/*
 * Shares posts and web pages to WeChat or QQ. sharePost first has PostCardFactory build a card,
 * handing it a callback that holds this helper, the activity, post, text and target;
 * sharePostImage sends a finished image file to the chosen app once that app is found installed.
 * The QQ SDK instance is created lazily from the application context and kept in the singleton.
 */
package fm.jihua.here.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;

import fm.jihua.here.R;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.post.ShareTarget;
import fm.jihua.here.ui.posts.PostCardFactory;

public class ShareHelper {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static ShareHelper instance;

    private Tencent tencent;

    private ShareHelper() {
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public void sharePost(Activity activity, Post post, String text, ShareTarget target) {
        PostCardFactory.createCard(activity, post, text,
                new ShareBitmapCallback(this, activity, post, text, target));
    }

    /**
     * post and text are unused here; only the file and the target decide what is sent. A target
     * outside the four cases does nothing, and a null target throws at the switch.
     */
    public void sharePostImage(Activity activity, Post post, String text, File imageFile, ShareTarget target) {
        switch (target) {
            case wechatFriends:
                shareImageToWeChat(activity, imageFile, false);
                break;
            case wechatTimeLine:
                shareImageToWeChat(activity, imageFile, true);
                break;
            case qqFriends:
                shareImageToQQ(activity, imageFile, false, new QqShareCleanupListenerA(this, imageFile));
                break;
            case qqZone:
                shareImageToQQ(activity, imageFile, true, new QqShareCleanupListenerB(this, imageFile));
                break;
        }
    }

    /**
     * Only the two WeChat targets do anything, with the timeline flag taken from the target; other
     * targets are ignored without a message.
     */
    public void shareWebPage(Activity activity, String url, String title, String description, String imagePath, ShareTarget target) {
        if (target == ShareTarget.wechatFriends || target == ShareTarget.wechatTimeLine) {
            WeChatShareUtils.shareWebPageWithImage(HereApp.getInstance().getWxApi(), url, title, description, imagePath, target == ShareTarget.wechatTimeLine);
        }
    }

    /**
     * Shows a toast and stops if WeChat is missing, or if the timeline was requested but the
     * installed WeChat does not support it.
     */
    private void shareImageToWeChat(Activity activity, File imageFile, boolean isTimeline) {
        IWXAPI api = HereApp.getInstance().getWxApi();
        if (!WeChatShareUtils.isWeChatInstalled(api)) {
            ToastUtils.showToast(activity, R.string.wx_not_installed);
            return;
        }
        if (isTimeline && !WeChatShareUtils.isTimelineSupported(api)) {
            ToastUtils.showToast(activity, R.string.wx_timeline_not_support);
            return;
        }
        WeChatShareUtils.sendImage(api, imageFile.getAbsolutePath(), isTimeline);
    }

    private void shareImageToQQ(Activity activity, File imageFile, boolean toQzone, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            ToastUtils.showToast(activity, R.string.qq_not_installed);
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageFile.getAbsolutePath());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
        // For QZone, the same image share goes to QQ with the flag that opens QZone automatically.
        if (toQzone) {
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        getTencent().shareToQQ(activity, params, listener);
    }

    private Tencent getTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, HereApp.getInstance());
        }
        return tencent;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     */
    private static boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
