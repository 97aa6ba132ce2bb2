// Stand-in for the Umeng update SDK (not served by any registry here): UmengUpdateAgent under the name the code calls (b(ctx)=update, b(bool)=setUpdateAutoPopup (no dialog here), a(listener)=setUpdateListener, a(ctx)=forceUpdate, d(ctx,p)=startDownload, which does nothing); a check answers the listener on the main thread with UpdateStatus.No, or Yes when system property here.update.version is a version code above the app's PackageInfo.versionCode.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class c_2 {

    private static UmengUpdateListener listener;

    public static void b(Context context) {
        check(context);
    }

    public static void b(boolean popup) {
    }

    public static void a(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void a(Context context) {
        check(context);
    }

    public static void d(Context context, p updateInfo) {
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
        final p info = offeredCode > current ? new p(true, String.valueOf(offeredCode)) : new p(false, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onUpdateReturned(info.hasUpdate ? UpdateStatus.Yes : UpdateStatus.No, info);
            }
        });
    }
}
