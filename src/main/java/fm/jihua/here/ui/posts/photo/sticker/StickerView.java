/*
 * Draws one sticker bitmap through a matrix built from centre, scale and rotation. updateMatrix
 * rebuilds that matrix after every change. Hit tests use the matrix: handle hits use the mapped
 * corners, and bitmap hits map the touch back through the inverse matrix. Touch handling works
 * only while the view is selected; the selected state is set from outside. setBitmap must be
 * called before setPosition and drawSticker, because both use the bitmap and its scale.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import fm.jihua.here.http.api.Sticker;

/**
 * One sticker over the photo. While selected it shows a frame, a delete handle at the top-left
 * corner and a scale/rotate handle at the bottom-right corner, and can be dragged.
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_SCALE = 2;

    private Sticker sticker;
    private Bitmap bitmap;
    private RectF viewRect;
    private OnStickerDeleteListener onStickerDeleteListener;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handleIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels; at density 2 this is 24 px.
     */
    private final float handleRadius;

    private float centerX;
    private float centerY;
    private float scale = 1.0f;
    private float minScale = 0.1f;
    private float rotation;

    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;
    private float startDistance;
    private float startScale;
    private float startAngle;
    private float startRotation;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
        handleIconPaint.setColor(Color.BLACK);
        handleIconPaint.setStrokeWidth(2 * density);
        handleIconPaint.setStyle(Paint.Style.STROKE);
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }

    /**
     * The sticker starts a third as wide as viewRect (the photo's rect on screen).
     */
    public void setBitmap(Bitmap bitmap, RectF viewRect) {
        this.bitmap = bitmap;
        this.viewRect = viewRect;
        // Example: a photo rect 900 wide and a bitmap 300 wide give scale 1.0 and minScale 0.25.
        scale = viewRect.width() / 3f / bitmap.getWidth();
        minScale = scale / 4f;
        updateMatrix();
    }

    public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
        this.onStickerDeleteListener = listener;
    }

    /**
     * Moves the sticker so that its top-left corner is at (left, top).
     */
    public void setPosition(float left, float top) {
        // Uses the unrotated scaled size: a 300×200 bitmap at scale 1 placed at (50, 50) gets its
        // centre at (200, 150).
        centerX = left + bitmap.getWidth() * scale / 2f;
        centerY = top + bitmap.getHeight() * scale / 2f;
        updateMatrix();
    }

    private void updateMatrix() {
        matrix.reset();
        if (bitmap != null) {
            // The bitmap's centre is moved to the origin first, so scaling and rotation pivot on
            // the sticker's centre before it is moved to (centerX, centerY).
            matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            matrix.postScale(scale, scale);
            matrix.postRotate(rotation);
            matrix.postTranslate(centerX, centerY);
        }
        invalidate();
    }

    private float[] getCorners() {
        // Corners in the order top-left, top-right, bottom-right, bottom-left. Corner 0 holds the
        // delete handle and corner 2 the scale handle.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private boolean onHandle(float x, float y, int corner) {
        float[] corners = getCorners();
        float dx = x - corners[corner * 2];
        float dy = y - corners[corner * 2 + 1];
        // The hit radius is handleRadius·√2. At 24 px that is about 33.9 px, larger than the drawn
        // circle.
        return dx * dx + dy * dy <= handleRadius * handleRadius * 2;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with a scale of zero, counts as a miss.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The touch is mapped into bitmap pixels, so a rotated sticker is tested against its true
        // shape, not its bounding box.
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    /**
     * Whether (x, y) hits the sticker, or one of its handles while it is selected.
     */
    public boolean contains(float x, float y) {
        if (bitmap == null) {
            return false;
        }
        // Handles are tested first because they stick out past the bitmap's corners.
        if (isSelected() && (onHandle(x, y, 0) || onHandle(x, y, 2))) {
            return true;
        }
        return onBitmap(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (isSelected()) {
            float[] c = getCorners();
            for (int i = 0; i < 4; i++) {
                int next = (i + 1) % 4;
                // (i + 1) % 4 wraps corner 3 back to 0, which closes the frame.
                canvas.drawLine(c[i * 2], c[i * 2 + 1], c[next * 2], c[next * 2 + 1], framePaint);
            }
            float r = handleRadius / 2f;
            canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
            // The two crossing lines draw an X inside the delete circle; the bottom-right handle
            // gets a ring instead.
            canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, handleIconPaint);
            canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, handleIconPaint);
            canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
            canvas.drawCircle(c[4], c[5], r, handleIconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch reach views below this one, so unselected stickers never
        // block input.
        if (!isSelected() || bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle takes priority over the other checks. The gesture ends
                // immediately and mode stays NONE.
                if (onHandle(x, y, 0)) {
                    mode = MODE_NONE;
                    if (onStickerDeleteListener != null) {
                        onStickerDeleteListener.onStickerDelete(this, sticker);
                    }
                    return true;
                } else if (onHandle(x, y, 2)) {
                    mode = MODE_SCALE;
                    // The distance and angle from the centre to the finger become the reference
                    // for the scale/rotate gesture.
                    startDistance = distanceToCenter(x, y);
                    startScale = scale;
                    startAngle = angleToCenter(x, y);
                    startRotation = rotation;
                } else if (onBitmap(x, y)) {
                    mode = MODE_DRAG;
                } else {
                    mode = MODE_NONE;
                    // Not taking ACTION_DOWN means this view gets no further events from this
                    // gesture.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                    if (viewRect != null) {
                        // Only the centre is clamped to the photo rect, so the sticker's edges may
                        // still overhang the photo.
                        centerX = Math.max(viewRect.left, Math.min(viewRect.right, centerX));
                        centerY = Math.max(viewRect.top, Math.min(viewRect.bottom, centerY));
                    }
                    updateMatrix();
                } else if (mode == MODE_SCALE && startDistance > 0) {
                    // Example: a start distance of 100 and a current distance of 150 with
                    // startScale 1 give a scale of 1.5. The result never goes below minScale.
                    scale = Math.max(minScale, startScale * distanceToCenter(x, y) / startDistance);
                    // A jump of 360° when the angle crosses ±180 gives the same on-screen
                    // orientation.
                    rotation = startRotation + angleToCenter(x, y) - startAngle;
                    updateMatrix();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        // Reached for other actions, such as extra pointers; the event counts as handled only
        // while a gesture is active.
        return mode != MODE_NONE;
    }

    private float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - centerX, y - centerY);
    }

    private float angleToCenter(float x, float y) {
        // The y axis points down, so positive angles turn clockwise, the same direction as
        // Matrix.postRotate.
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    /**
     * Draws the sticker onto the final photo: screen coordinates are scaled by scale, then shifted
     * by (dx, dy).
     */
    public void drawSticker(Canvas canvas, float scale, float dx, float dy) {
        if (bitmap == null) {
            return;
        }
        // The screen matrix is copied so the on-screen sticker stays as it is. Example: with scale
        // 2 and dx -100, screen x 150 becomes 200 on the photo.
        Matrix photoMatrix = new Matrix(matrix);
        photoMatrix.postScale(scale, scale);
        photoMatrix.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, photoMatrix, bitmapPaint);
    }
}
