// Stand-in for the analytics SDK's bundled chart library (a repackaged MPAndroidChart 2.x that can't be had): the large-value formatter (1200 as 1.2k).
package com.growingio.android.sdk.charting.e;

import java.text.DecimalFormat;

public class f {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    public String getFormattedValue(float value) {
        double scaled = value;
        int index = 0;
        while (Math.abs(scaled) >= 1000 && index < SUFFIXES.length - 1) {
            scaled /= 1000;
            index++;
        }
        return format.format(scaled) + SUFFIXES[index];
    }
}
