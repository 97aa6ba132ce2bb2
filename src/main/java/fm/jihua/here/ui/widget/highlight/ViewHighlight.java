/*
 * Derives a highlight rectangle from a live View's window position and size, padded outward on
 * each side. Inner and outer rectangles come from the same computation, redone on every call, so
 * they follow the view as it moves. Both are null while the view is null or not VISIBLE.
 */
package fm.jihua.here.ui.widget.highlight;

import android.graphics.RectF;
import android.view.View;

import fm.jihua.here.utils.DisplayUtils;

public class ViewHighlight implements HighlightShape {

    /**
     * The dp values are converted to pixels once per instance: 6dp on the left and right and 2dp
     * on the top and bottom.
     */
    private int leftPadding = DisplayUtils.dpToPx(6.0);
    private int rightPadding = DisplayUtils.dpToPx(6.0);
    private int topPadding = DisplayUtils.dpToPx(2.0);
    private int bottomPadding = DisplayUtils.dpToPx(2.0);

    private final View view;

    public ViewHighlight(View view) {
        this.view = view;
    }

    @Override
    public ShapeType getShape() {
        return ShapeType.roundRect;
    }

    @Override
    public RectF getInnerRect() {
        return computeRect();
    }

    @Override
    public RectF getOuterRect() {
        return computeRect();
    }

    @Override
    public int getCornerRadius() {
        return 0;
    }

    private RectF computeRect() {
        RectF rect = null;
        // INVISIBLE and GONE views both give null, which callers of getInnerRect and getOuterRect
        // must handle.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            // Example where 6dp is 12 px and 2dp is 4 px: a 100x40 view at window (50, 200) gives
            // left 38, top 196, right 162 and bottom 244.
            rect = new RectF(x - leftPadding, y - topPadding, x + view.getWidth() + rightPadding, y + view.getHeight() + bottomPadding);
        }
        return rect;
    }
}
