/*
 * Holds a caller-supplied pair of rectangles and reports them as a round-rect highlight with a
 * zero corner radius.
 */
package fm.jihua.here.ui.widget.highlight;

import android.graphics.RectF;

public class RectHighlight implements HighlightShape {

    private RectF innerRect;

    private RectF outerRect;

    /**
     * Both rectangles are kept by reference, so later changes the caller makes to them show
     * through the getters.
     */
    public RectHighlight(RectF innerRect, RectF outerRect) {
        this.innerRect = innerRect;
        this.outerRect = outerRect;
    }

    @Override
    public ShapeType getShape() {
        return ShapeType.roundRect;
    }

    @Override
    public RectF getInnerRect() {
        return innerRect;
    }

    @Override
    public RectF getOuterRect() {
        return outerRect;
    }

    @Override
    public int getCornerRadius() {
        return 0;
    }
}
