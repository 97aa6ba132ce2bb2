// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the easing option (EaseOutBack).
package com.growingio.android.sdk.charting.a;

public enum h {
    EaseOutBack
}
