// Stand-in for the analytics SDK's debug logger (the SDK can't be had): writes to android.util.Log.
package com.growingio.android.sdk.utils;

import android.util.Log;

public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
