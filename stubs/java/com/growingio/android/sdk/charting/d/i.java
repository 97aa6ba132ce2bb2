// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): an entry (value at an x index).
package com.growingio.android.sdk.charting.d;

public class i {
    private final float val;
    private final int xIndex;

    public i(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
