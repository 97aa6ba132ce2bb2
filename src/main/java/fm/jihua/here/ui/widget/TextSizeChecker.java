/*
 * Strategy that reports whether text at a given size fits an area.
 */
package fm.jihua.here.ui.widget;

import android.graphics.RectF;

interface TextSizeChecker {
    int fitsText(int textSize, RectF availableSpace);
}
