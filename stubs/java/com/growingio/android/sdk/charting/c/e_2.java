// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the legend form (CIRCLE).
package com.growingio.android.sdk.charting.c;

public enum e_2 {
    CIRCLE
}
