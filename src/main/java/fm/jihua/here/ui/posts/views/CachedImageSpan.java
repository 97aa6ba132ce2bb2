/*
 * An image span that draws a resource drawable aligned to the baseline. It fetches the drawable
 * through a weakly held cache, so draw and getSize reuse one Drawable until the garbage collector
 * clears it. getSize reports the drawable's right bound as the span width and keeps the text
 * paint's line metrics. draw shifts the canvas so the drawable's bottom sits at the line bottom,
 * lifted by the font descent for baseline alignment.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedImageSpan  extends ImageSpan {
    /**
     * Weak, so the cached Drawable can be reclaimed; loadDrawable rebuilds it from getDrawable
     * whenever the reference comes back empty.
     */
    private WeakReference<Drawable> cachedDrawable;

    public CachedImageSpan(Context context, int resourceId) {
        super(context, resourceId, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = loadDrawable();
        // The save and restore pair undoes the translate, so later spans drawn on the same canvas
        // are not offset.
        canvas.save();

        // Places the drawable's top its full height above bottom. For example, bottom 60 and
        // a 30px-high drawable give 30, before subtracting the descent.
        int transY = bottom - b.getBounds().bottom;
        // The line bottom lies one descent below the baseline, so subtracting the descent rests
        // the drawable's bottom on the baseline.
        if (mVerticalAlignment == ImageSpan.ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }

    private Drawable loadDrawable() {
        Drawable drawable = null;

        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }

        // Null on first use and again after the weak reference has been cleared.
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(drawable);
        }

        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmInt) {
        Drawable drawable = loadDrawable();
        Rect rect = drawable.getBounds();

        // fmInt is null when only the width is wanted; otherwise the metrics come from the paint
        // alone, so the image never makes the line taller.
        if (fmInt != null) {
            Paint.FontMetricsInt fmPaint = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fmPaint);
            fmInt.ascent = fmPaint.ascent;
            fmInt.descent = fmPaint.descent;
            fmInt.top = fmPaint.top;
            fmInt.bottom = fmPaint.bottom;
        }

        // The right edge equals the width when the bounds start at 0.
        return rect.right;
    }
}
