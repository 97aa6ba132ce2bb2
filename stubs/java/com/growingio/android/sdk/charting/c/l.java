// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the Y axis, labelled through its value formatter.
package com.growingio.android.sdk.charting.c;

public class l extends a {
    private com.growingio.android.sdk.charting.e.f valueFormatter = new com.growingio.android.sdk.charting.e.f();

    public void a(com.growingio.android.sdk.charting.e.f valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public com.growingio.android.sdk.charting.e.f getValueFormatter() {
        return valueFormatter;
    }
}
