// Stand-in for the analytics SDK's error logger (the SDK can't be had): writes to android.util.Log.
package com.growingio.android.sdk.util;

import android.util.Log;

public class Logger {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
