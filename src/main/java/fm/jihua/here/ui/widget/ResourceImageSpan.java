/*
 * Inline image span that loads a drawable resource on first use, scales it to a given height
 * keeping its aspect ratio, and centres it on the line. getDrawable loads once and sets bounds
 * shifted down by half of maxHeight minus height. draw gets the drawable through a weak-reference
 * cache. In baseline mode it translates so the image centre meets the line centre, which cancels
 * that shift.
 */
package fm.jihua.here.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public class ResourceImageSpan extends DynamicDrawableSpan {

    private final Context context;
    private final int resId;
    private final int height;
    private final int maxHeight;
    private Drawable drawable;
    private int scaledHeight;
    private int scaledWidth;
    private WeakReference<Drawable> drawableRef;
    private int verticalOffset;

    public ResourceImageSpan(Context context, int resId, int height, int maxHeight) {
        super(DynamicDrawableSpan.ALIGN_BASELINE);
        this.context = context;
        this.resId = resId;
        this.height = height;
        this.scaledHeight = height;
        // Width starts equal to height until the drawable's real aspect ratio is known.
        this.scaledWidth = height;
        this.maxHeight = maxHeight;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(resId);
                scaledHeight = height;
                // Example: height 30 with a 60x40 drawable gives width 45. With maxHeight 50,
                // verticalOffset is 10 and the bounds run from 0,10 to 45,40.
                scaledWidth = scaledHeight * drawable.getIntrinsicWidth()
                    / drawable.getIntrinsicHeight();
                verticalOffset = (maxHeight - scaledHeight) / 2;
                drawable.setBounds(0, verticalOffset, scaledWidth, verticalOffset
                        + scaledHeight);
            } catch (Exception e) {
                // failures while loading or scaling are ignored
            }
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // In any mode other than baseline, the drawable's bottom sits on the line bottom.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY = (bottom - top) / 2 + top - (b.getBounds().bottom - b.getBounds().top) / 2 - verticalOffset;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        if (drawableRef == null || drawableRef.get() == null) {
            drawableRef = new WeakReference<>(getDrawable());
        }
        return drawableRef.get();
    }
}
