// Stand-in for the analytics SDK's device helper (the SDK can't be had): vibration needs the VIBRATE permission and a vibrator.
package com.growingio.android.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;

public class DeviceUtil {

    public static boolean canVibrate(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator != null && vibrator.hasVibrator();
    }
}
