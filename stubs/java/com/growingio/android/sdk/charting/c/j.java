// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the X axis.
package com.growingio.android.sdk.charting.c;

public class j extends a {

    public void a(k position) {
    }
}
