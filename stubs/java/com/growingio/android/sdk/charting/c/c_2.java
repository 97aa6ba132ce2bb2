// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the legend.
package com.growingio.android.sdk.charting.c;

public class c_2 {
    private int textColor = 0xFF000000;
    private float textSize = 9f;

    public void a(f position) {
    }

    public void a(e_2 form) {
    }

    public void b(int textColor) {
        this.textColor = textColor;
    }

    public void a(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
