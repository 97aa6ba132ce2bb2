// Stand-in for the analytics SDK's settings (the SDK can't be had): the floating tip's position and the circle-mode flag, kept in SharedPreferences.
package com.growingio.android.sdk.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

public class SdkSettings {
    private static final Object lock = new Object();
    private static SdkSettings instance;

    public static SdkSettings getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new SdkSettings();
            }
            return instance;
        }
    }

    private SharedPreferences getPrefs() {
        return CollectionManager.getInstance().getContext().getSharedPreferences("growing_sdk_settings", Context.MODE_PRIVATE);
    }

    public Point getTipLocation() {
        SharedPreferences prefs = getPrefs();
        return new Point(prefs.getInt("tip_x", 0), prefs.getInt("tip_y", 200));
    }

    public void saveTipLocation(int x, int y) {
        getPrefs().edit().putInt("tip_x", x).putInt("tip_y", y).apply();
    }

    public boolean isCircleEnabled() {
        return getPrefs().getBoolean("circle_enabled", false);
    }

    public void setCircleEnabled(boolean enabled) {
        getPrefs().edit().putBoolean("circle_enabled", enabled).apply();
    }
}
