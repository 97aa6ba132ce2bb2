/*
 * Draws the dimming mask: it fills a caller-supplied bitmap with the mask color, clears a hole in
 * the chosen shape, and paints the bitmap onto a canvas. The bitmap must be refilled before each
 * cut, or old holes remain.
 */
package fm.jihua.here.ui.widget.highlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;

public class MaskPainter {
	private final Paint holePaint;
	private final Paint bitmapPaint;
	private int maskColor;


	public MaskPainter() {
		// MULTIPLY scales the destination alpha by the source alpha. Because the paint's alpha is
		// 0, the drawn shape becomes fully transparent, which forms the hole.
		Xfermode holeModel = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
		this.holePaint = new Paint();
		holePaint.setColor(0xFFFFFF);
		holePaint.setAlpha(0x00);
		holePaint.setXfermode(holeModel);
		holePaint.setAntiAlias(true);
		this.bitmapPaint = new Paint();
	}

	public void drawMask(Canvas canvas, Bitmap mask) {
		canvas.drawBitmap(mask, 0, 0, bitmapPaint);
	}

	public void setMaskColor(int color) {
		this.maskColor = color;
	}

	public void cutHole(Bitmap mask, RectF hole, ShapeType shape, int radius) {
		Canvas ca = new Canvas(mask);
		switch (shape) {
			case round:
                float r;
                if (radius > 0){
                    r = radius;
                }else {
                    // No positive radius: the circle fits the shorter side. Example: an 80x40 hole
                    // gives r = 20.
                    r= Math.min(hole.width(), hole.height()) / 2f;
                }

				ca.drawCircle(hole.centerX(), hole.centerY(), r, holePaint);
				break;
			case roundRect:
				// Fixed 5-pixel corner radius on both axes.
				ca.drawRoundRect(hole, 5, 5, holePaint);
				break;
			case rect:
			default:
				ca.drawRect(hole, holePaint);
				break;
		}
	}

	public void clearMask(Bitmap mask) {
		// eraseColor overwrites every pixel, which also removes any earlier hole.
		mask.eraseColor(maskColor);
	}
}
