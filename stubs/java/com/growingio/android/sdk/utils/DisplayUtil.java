// Stand-in for the analytics SDK's display helper (the SDK can't be had): dp to rounded pixels.
package com.growingio.android.sdk.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
