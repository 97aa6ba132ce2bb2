/*
 * Every change of text, view size or requested size runs adjustTextSize. It computes the content
 * box and binary-searches pixel sizes from 10 sp up to maxTextSize. The fields read by the checker
 * must be current before each search. The chosen size is applied through super.setTextSize, so the
 * override below does not run again and maxTextSize keeps the requested size.
 */
package fm.jihua.here.ui.widget;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size until the text fits its bounds. The size set on it is the
 * largest one tried; TextFitChecker measures each trial size with paint, widthLimit and the line
 * spacing.
 */
public class AutoResizeTextView extends TextView {

    TextPaint paint;
    int widthLimit;
    float spacingMult;
    float spacingAdd;

    private final RectF availableSpace = new RectF();
    private TextSizeChecker sizeChecker;
    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        initialize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        // A separate paint for trial sizes, so measuring does not alter the paint the view draws
        // with.
        paint = new TextPaint(getPaint());
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics());
        spacingMult = getLineSpacingMultiplier();
        spacingAdd = getLineSpacingExtra();
        sizeChecker = new TextFitChecker(this);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Only records the new upper bound; adjustTextSize applies the actual size. Before the
        // view has a size, nothing is applied until onSizeChanged runs.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        adjustTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        spacingMult = mult;
        spacingAdd = add;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustTextSize();
    }

    private void adjustTextSize() {
        // Any call that arrives before initialize has run finds no checker and does nothing.
        if (sizeChecker == null) {
            return;
        }
        // The compound paddings include the padding and any compound drawables, so only the text
        // area counts. widthLimit is set before the search because the checker reads it.
        widthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        // Both limits are 0 or less before the first measure, so no size is tried.
        if (widthLimit <= 0 || heightLimit <= 0) {
            return;
        }
        availableSpace.right = widthLimit;
        availableSpace.bottom = heightLimit;
        // If maxTextSize is below 10 sp, the search range is empty and the minimum size is used.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                findLargestSize((int) minTextSize, (int) maxTextSize, availableSpace));
    }

    /**
     * Binary search for the largest size in [start, end] that fits.
     */
    private int findLargestSize(int start, int end, RectF space) {
        int best = start;
        int low = start;
        int high = end;
        while (low <= high) {
            // The unsigned shift halves the sum without overflow.
            int mid = (low + high) >>> 1;
            // A negative result counts as fitting. Example: for the range 10..40, 25 fits, so the
            // search moves up to 26..40; if nothing fits, start is returned.
            if (sizeChecker.fitsText(mid, space) < 0) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return best;
    }
}
