// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the line data (x labels and data sets).
package com.growingio.android.sdk.charting.d;

import java.util.List;

public class k {
    private final List<String> xVals;
    private final List<l> dataSets;
    private boolean drawValues = true;

    public k(List<String> xVals, List<l> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<l> getDataSets() {
        return dataSets;
    }

    public boolean isDrawValues() {
        return drawValues;
    }
}
