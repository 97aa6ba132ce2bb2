// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the legend position (ABOVE_CHART_RIGHT).
package com.growingio.android.sdk.charting.c;

public enum f {
    ABOVE_CHART_RIGHT
}
