/*
 * Draws a bitmap moving and scaling between a start rectangle, the thumbnail's screen position,
 * and a target rectangle that fits the whole bitmap in the view. interpolateZoomIn and
 * interpolateZoomOut take an interpolated time from 0 to 1, set currentRect, then derive drawRect,
 * the part of the bitmap cropped to that rectangle's aspect ratio, which onDraw paints. While
 * animating is set, key and touch events are consumed, and zoom-out frames are clipped to the top
 * and bottom clip margins.
 */
package fm.jihua.here.ui.imageviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import fm.jihua.here.utils.DisplayUtils;

public class ZoomAnimationView extends View implements View.OnKeyListener, View.OnTouchListener {

    private Bitmap bitmap;
    /**
     * Clip insets, applied only once the zoom-out animation has started.
     */
    private int topClip, bottomClip;
    private int statusBarHeight;

    private float startX, startY;
    private float startWidth, startHeight;
    private float targetX, targetY;
    private float targetWidth, targetHeight;

    private final RectF currentRect = new RectF();
    private final Rect drawRect = new Rect();

    boolean animating = false;
    Animation zoomInAnimation = new ZoomInAnimation(this);
    private Animation zoomOutAnimation = new ZoomOutAnimation(this);

    public ZoomAnimationView(Context context) {
        super(context);
        initView();
    }

    public ZoomAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZoomAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The key listener sees events only while the view has focus, hence focusable in touch
        // mode and the focus request.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        setOnKeyListener(this);
        requestFocus();
        statusBarHeight = DisplayUtils.getStatusBarHeight(getContext());
        zoomInAnimation.setInterpolator(new DecelerateInterpolator());
        zoomOutAnimation.setInterpolator(new DecelerateInterpolator());
    }

    public void setAnimationDuration(long duration) {
        zoomInAnimation.setDuration(duration);
        zoomOutAnimation.setDuration(duration);
    }

    public void setClipMargins(int topMargin, int bottomMargin) {
        // Each clip adds 2 dp to the margin passed in.
        topClip = DisplayUtils.dpToPx(2) + topMargin;
        bottomClip = DisplayUtils.dpToPx(2) + bottomMargin;
    }

    final void setInitialRect(Bitmap photo, int width, int height, int x, int y) {
        startX = x;
        // The start y is moved up by the status bar height.
        startY = y - statusBarHeight;
        startWidth = width;
        startHeight = height;

        int reserveWidth = getWidth();
        int reserveHeight = getHeight();
        // 按比例放大
        if (photo.getWidth() * reserveHeight > photo.getHeight() * reserveWidth) {
            // fit horizontal
            targetWidth = reserveWidth;
            targetHeight = targetWidth * (photo.getHeight() / (float) photo.getWidth());
            targetX = 0;
            targetY = (reserveHeight - targetHeight) / 2f;
        } else {
            // fit vertical
            targetHeight = reserveHeight;
            targetWidth = targetHeight * (photo.getWidth() / (float) photo.getHeight());
            targetY = 0;
            targetX = (reserveWidth - targetWidth) / 2f;
        }
    }

    public void zoomIn(Bitmap bitmap, int width, int height, int x, int y, ZoomCallback callback) {
        animating = true;
        this.bitmap = bitmap;
        postZoomIn(bitmap, width, height, x, y, callback);
    }

    private void postZoomIn(Bitmap bitmap, int width, int height, int x, int y,
            ZoomCallback callback) {
        // The start is posted to the view's queue rather than run inside this call.
        post(new ZoomStartRunnable(this, bitmap, width, height, x, y, callback));
    }

    public void startZoomOut(Bitmap bitmap, int width, int height, int x, int y,
            ZoomCallback callback) {
        animating = true;
        this.bitmap = bitmap;
        setInitialRect(bitmap, width, height, x, y);
        // The first frame is set at progress 0, the full target rectangle, before the animation
        // begins.
        interpolateZoomOut(0f);
        invalidateView();
        zoomOutAnimation.setAnimationListener(new CallbackAnimationListener(this, callback));
        startAnimation(zoomOutAnimation);
    }

    final void interpolateZoomIn(float interpolatedTime) {
        // Linear move from start to target; at interpolated time 0.5 each coordinate is halfway.
        float x = startX + (targetX - startX) * interpolatedTime;
        float y = startY + (targetY - startY) * interpolatedTime;
        float width = startWidth + (targetWidth - startWidth) * interpolatedTime;
        float height = startHeight + (targetHeight - startHeight) * interpolatedTime;
        currentRect.set(x, y, x + width, y + height);
        computeDrawRect();
    }

    final void interpolateZoomOut(float interpolatedTime) {
        // The same path reversed: progress 0 is the target rectangle and 1 the start rectangle.
        float x = targetX - (targetX - startX) * interpolatedTime;
        float y = targetY - (targetY - startY) * interpolatedTime;
        float width = targetWidth - (targetWidth - startWidth) * interpolatedTime;
        float height = targetHeight - (targetHeight - startHeight) * interpolatedTime;
        currentRect.set(x, y, x + width, y + height);
        computeDrawRect();
    }

    private void computeDrawRect() {
        int dleft, dtop, dright, dbottom;

        // Centre-crops the bitmap to the current rectangle's aspect ratio; dright and dbottom hold
        // source width and height. An 800x600 bitmap in a 300x300 rectangle gives 800*300 >
        // 600*300, so the source is 600x600 from dleft = (800 - 600) / 2 = 100, i.e. (100, 0, 700,
        // 600).
        if (bitmap.getWidth() * currentRect.height() > bitmap.getHeight() * currentRect.width()) {
            // fit vertical crop horizontal
            dbottom = bitmap.getHeight();
            dright = (int) (dbottom * currentRect.width() / currentRect.height());
            dleft = (int) ((bitmap.getWidth() - currentRect.width() * bitmap.getHeight()
                    / currentRect.height()) / 2f);
            dtop = 0;
        } else {
            // fit horizontal, crop vertical
            dleft = 0;
            dright = bitmap.getWidth();
            dtop = (int) ((bitmap.getHeight() - currentRect.height() * bitmap.getWidth() / currentRect
                    .width()) / 2f);
            dbottom = (int) (currentRect.height() / currentRect.width() * dright);
        }
        drawRect.set(dleft, dtop, dleft + dright, dtop + dbottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            // Clipping happens only during zoom-out, inside save/restore so it does not carry into
            // later drawing.
            if (zoomOutAnimation.hasStarted()) {
                canvas.save();
                canvas.clipRect(0, topClip, canvas.getWidth(), canvas.getHeight() - bottomClip);
            }
            canvas.drawBitmap(bitmap, drawRect, currentRect, null);
            if (zoomOutAnimation.hasStarted()) {
                canvas.restore();
            }
        }
    }

    final void invalidateView() {
        // From Jelly Bean on, the redraw is scheduled for the next animation frame; older versions
        // use postInvalidate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation(); // update the screen
        } else {
            postInvalidate();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returning animating consumes every key, back included, while a zoom runs.
        return animating;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        // During a zoom every touch is consumed; otherwise the view's normal touch handling runs.
        return animating ? true : super.onTouchEvent(event);
    }
}
