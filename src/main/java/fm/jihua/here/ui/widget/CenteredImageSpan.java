/*
 * Image span that centres its drawable on the text line rather than sitting it on the baseline.
 */
package fm.jihua.here.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan{

    public CenteredImageSpan(Drawable drawable){
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                        int start, int end,
                        Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The line's ascent and descent span the drawable height, centred a quarter font
            // height above the baseline. Example: drawable 40 and font 20 give top 15 and bottom
            // 25, so ascent is -25 and descent 15.
            int top = drHeight/2 - fontHeight/4;
            int bottom = drHeight/2 + fontHeight/4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, 
                     int start, int end, float x, int top, int y, 
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        // Centres the drawable in the line: top 0, bottom 60 and drawable bottom 40 give transY
        // 10.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }

}
