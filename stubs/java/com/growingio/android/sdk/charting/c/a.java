// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the axis settings the X and Y axes share.
package com.growingio.android.sdk.charting.c;

import android.graphics.DashPathEffect;

/**
 * Keeps only the grid, axis-line, colour and enable settings; MPAndroidChart's axis base also
 * carries limit lines and label settings.
 */
public abstract class a {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = 0xFFA0A0A0;
    private int textColor = 0xFF000000;
    private float gridLineWidth = 1f;
    private DashPathEffect gridDashEffect;

    public void a(int gridColor) {
        this.gridColor = gridColor;
    }

    public void b(int textColor) {
        this.textColor = textColor;
    }

    public void a(float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }

    public void a(float lineLength, float spaceLength, float phase) {
        gridDashEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void a(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void b(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void c(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public DashPathEffect getGridDashEffect() {
        return gridDashEffect;
    }
}
