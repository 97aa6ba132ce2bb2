// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): a line data set.
package com.growingio.android.sdk.charting.d;

import java.util.List;

public class l {
    private final List<i> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private boolean drawFilled;

    /**
     * Keeps the entries list as given and computes no y minimum or maximum, unlike
     * MPAndroidChart's data set, which computes both on construction.
     */
    public l(List<i> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void a(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void b(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void c(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void d(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void c(int color) {
        this.color = color;
    }

    public List<i> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawCircles() {
        return drawCircles;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }
}
