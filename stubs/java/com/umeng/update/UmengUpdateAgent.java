// Stand-in for the Umeng update SDK (not served by any registry here): UmengUpdateAgent (update, setUpdateAutoPopup (no dialog here), setUpdateListener, forceUpdate, startDownload, which does nothing); a check answers the listener on the main thread with UpdateStatus.No, or Yes when system property here.update.version is a version code above the app's PackageInfo.versionCode.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void update(Context context) {
        check(context);
    }

    public static void setUpdateAutoPopup(boolean popup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void forceUpdate(Context context) {
        check(context);
    }

    public static void startDownload(Context context, UpdateResponse updateInfo) {
    }

    private static void check(Context context) {
        final UmengUpdateListener target = listener;
        if (target == null) {
            return;
        }
        String offered = System.getProperty("here.update.version");
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            current = Integer.MAX_VALUE;
        }
        int offeredCode;
        try {
            offeredCode = offered == null ? Integer.MIN_VALUE : Integer.parseInt(offered.trim());
        } catch (NumberFormatException e) {
            offeredCode = Integer.MIN_VALUE;
        }
        final UpdateResponse info = offeredCode > current ? new UpdateResponse(true, String.valueOf(offeredCode)) : new UpdateResponse(false, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onUpdateReturned(info.hasUpdate ? UpdateStatus.Yes : UpdateStatus.No, info);
            }
        });
    }
}
