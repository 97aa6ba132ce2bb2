/*
 * Draws a count as white 13dp text centred on a badge drawable that is resized to fit the text.
 * The drawable's bounds are set from the measured text width before the superclass paints it. As a
 * result the badge widens for longer counts but never shrinks below 15dp.
 */
package fm.jihua.here.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import fm.jihua.here.ui.widget.CenteredImageSpan;

final class CountDrawableSpan extends CenteredImageSpan {
    CountDrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // Typeface and size are set before measuring, so the width used for the badge matches the
        // text that is drawn.
        paint.setTypeface(Typeface.create("normal", Typeface.NORMAL));

        // Adjust positioning of text over icon
        final float textSize = DisplayUtils.dpToPxFloat(13.0);
        final float padding3 = DisplayUtils.dpToPx(3.0);

        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);

        final String display = text.subSequence(start, end).toString();
        final int length = Math.round(paint.measureText(text, start, end));
        final int size = DisplayUtils.dpToPx(15.0);
        final int newWidth = (int) (length + padding3 * 2);
        // Example at 1 px per dp: text 20 px wide gives 20 + 6 = 26, so the badge is 26x15. Text 7
        // px wide gives 13, and the width falls back to 15.
        final int width = Math.max(newWidth, size);
        getDrawable().setBounds(0, 0, width, size);

        super.draw(canvas, text, start, end, x, top, y, bottom, paint);

        // Set the typeface again after the drawable has been drawn
        paint.setTypeface(Typeface.create("normal", Typeface.NORMAL));

        // Vertical Center
        final int imageY = (bottom - top - getDrawable().getBounds().bottom) / 2 + top;

        // Horizontal Center
        final float textHorizCenter = (width - length) / 2f;
        // The centring offset is truncated to an int before x is added, so the text starts at a
        // whole-pixel offset within the badge.
        final float finalWidth = (int) textHorizCenter + x;

        float height = (size - textSize) / 2f;
        // The baseline is y minus the badge's top, plus one pixel and half the gap between the
        // badge height and the text size.
        int finalHeight = y - imageY + 1 + (int) height;
        canvas.drawText(display, finalWidth, finalHeight, paint);
    }
}
