/*
 * Full-screen tutorial overlay added to an activity's decor view. It darkens the screen with a
 * mask bitmap, cuts a transparent hole over the target shape and places a subclass-supplied hint
 * above or below it. show and refresh post tasks that recompute the hole and hint position from
 * the target (updateLayout) and size the mask to the view (updateBitmap), and dispatchDraw then
 * paints the mask and the children. Each global layout re-checks the bitmap size, taps become
 * ClickTask runs, and Back fades the overlay out.
 */
package fm.jihua.here.ui.widget.highlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.Logger;

@SuppressLint("ClickableViewAccessibility")
public abstract class HighlightOverlay extends RelativeLayout implements View.OnKeyListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Current highlight source, read by updateLayout and by ClickTask to test where a tap landed.
     */
    HighlightShape target;
    HighlightListener listener;
    /**
     * shape, radius and highlightRect hold the last values applied by updateLayout, so an
     * unchanged target skips repositioning.
     */
    private ShapeType shape;
    private int radius;
    /**
     * Hole in overlay coordinates, already squared for round shapes; null means no hole.
     */
    private RectF highlightRect;
    /**
     * Mask that matches the view's measured size, replaced by updateBitmap when that size changes.
     */
    private Bitmap maskBitmap;
    private MaskPainter painter;
    /**
     * Where the current touch went down; null when no gesture is tracked.
     */
    private Point touchDownPoint;
    /**
     * True when the hole's center lies below the middle of the screen, which puts the hint above
     * it.
     */
    private boolean inBottomHalf;

    /**
     * Maps each target type to its overlay subclass; any other value yields null.
     */
    public static HighlightOverlay create(HighlightTarget type, Context activity) {
        HighlightOverlay hv = null;
        switch (type) {
            case postShare:
                hv = new PostShareHighlightView(activity);
                break;
            case bindSchool:
                hv = new BindSchoolHighlightView(activity);
                break;
            default:
                break;
        }
        return hv;
    }

    protected HighlightOverlay(Context context) {
        super(context);
        // init runs inside the constructor, so inflateContent reaches the subclass before the
        // subclass constructor body runs.
        init();
    }

    private void init(){
        setOnTouchListener(this);
        setOnKeyListener(this);
        // Each layout pass re-checks and resizes the mask bitmap through onGlobalLayout.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Starts GONE, which keeps it out of layout and touch handling until attachTo and show.
        setVisibility(GONE);
        painter = new MaskPainter();
        // Translucent grey fill for the mask; cutHole later clears the hole inside it.
        painter.setMaskColor(Color.argb(178, 80, 80,80 ));
        inflateContent();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no hole the whole screen gets the plain mask, and the hint children still draw on
        // top.
        if (highlightRect == null || highlightRect.isEmpty()) {
            Logger.log("highlight rect empty");
            painter.clearMask(maskBitmap);
            painter.drawMask(canvas, maskBitmap);
            super.dispatchDraw(canvas);
            return;
        }
        // The mask is refilled every frame before cutting, so a hole that moved leaves no old gap
        // behind.
        painter.clearMask(maskBitmap);
        painter.cutHole(maskBitmap, highlightRect, shape, radius);
        painter.drawMask(canvas, maskBitmap);
        // Children draw after the mask, so the hint sits above the dark layer.
        super.dispatchDraw(canvas);
    }

    /**
     * Posted so the task runs after pending layout, when measured sizes are known.
     */
    public void show() {
        post(new ShowTask(this));
    }

    /**
     * For an overlay that is already shown: it updates without the fade-in.
     */
    public void refresh() {
        post(new RefreshTask(this));
    }

    final boolean updateLayout() {
        boolean changed = false;

        // Without a target: a plain rectangle shape, no hole, and radius -1.
        ShapeType newShape = (target != null) ? target.getShape() : ShapeType.rect;
        RectF newRect = target != null ? target.getInnerRect() : null;
        int newRadius = target != null ? target.getCornerRadius() : -1;

        // Same shape, same radius and an equal rect (or both null) count as unchanged, so the
        // method returns false and the hint stays where it is.
        if (newShape == shape && newRadius == radius && (
                ((newRect != null) && (highlightRect != null) && (newRect.equals(highlightRect))) ||
                        ((newRect == null) && (highlightRect == null)))) {
            return false;
        }

        changed = true;
        shape = newShape;
        highlightRect = newRect;
        radius = newRadius;
        if (highlightRect != null) {
            // Works on a new RectF, so the rectangle returned by the target is left untouched.
            RectF tmpRect = new RectF(highlightRect);
            if (shape == ShapeType.round) { // 强制转换图形为圆
                float cx = tmpRect.centerX();
                float cy = tmpRect.centerY();
                // Uses the target's radius when positive, otherwise half the shorter side.
                // Example: a 100x60 rect centered at (200,300) with radius -1 gives r = 30 and a
                // square from (170,270) to (230,330).
                int r = radius > 0 ? radius : (int) ((tmpRect.width() > tmpRect.height() ? tmpRect.height() : tmpRect.width()) / 2f);
                tmpRect.left = cx - r;
                tmpRect.right = cx + r;
                tmpRect.top = cy - r;
                tmpRect.bottom = cy + r;
            }
            highlightRect = tmpRect;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Compares the hole's vertical center with half the screen height in pixels, and equal
            // counts as the top half. Example: on a 1920 screen a center at 900 is in the top
            // half, so the hint goes below.
            if ((int) (tmpRect.top + tmpRect.height() / 2f) <= dm.heightPixels / 2) {
                // in top half, show in bottom
                inBottomHalf = false;
                ViewGroup.MarginLayoutParams hrlp = (ViewGroup.MarginLayoutParams) getHintContentView()
                        .getLayoutParams();
                int contentMarginBottom = hrlp.topMargin;
                ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) getHintRootView()
                        .getLayoutParams();
                // The hint content's top margin is subtracted, so the content itself rather than
                // the root starts at the hole's bottom edge.
                int mt = (int) (tmpRect.bottom - contentMarginBottom);
                int measuredHeight = getHintRootView().getMeasuredHeight();
                // Clamps so the hint root fits in the overlay. Example: with overlay 1000, hint
                // 200, hole bottom 900 and margin 20, mt is 880 and is clamped to 800.
                if (measuredHeight + mt > getMeasuredHeight()) {
                    mt = getMeasuredHeight() - getHintRootView().getMeasuredHeight();
                }
                // Adds a 5dp gap between the hole and the hint.
                lp.topMargin = mt + DisplayUtils
                        .dpToPx(5.0);
                getHintRootView().setLayoutParams(lp);
            } else {
                // in bottom half, show in top
                inBottomHalf = true;
                ViewGroup.MarginLayoutParams hrlp = (ViewGroup.MarginLayoutParams) getHintContentView()
                        .getLayoutParams();
                int contentMarginTop = hrlp.bottomMargin;
                ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) getHintRootView()
                        .getLayoutParams();
                // The hint ends above the hole: hole top, minus the content's bottom margin, minus
                // the hint height, floored at 0.
                int mt = (int) (tmpRect.top - contentMarginTop - getHintRootView().getMeasuredHeight());
                if (mt < 0) {
                    mt = 0;
                }
                // Subtracts a 5dp gap above the hole.
                lp.topMargin = mt - DisplayUtils.dpToPx(5.0);
                getHintRootView().setLayoutParams(lp);
            }
        } else {
            inBottomHalf = false;
            MarginLayoutParams lp = (MarginLayoutParams) getHintRootView().getLayoutParams();
            // No hole: the hint is centered vertically using the height from its layout params.
            lp.topMargin = (int) ((getMeasuredHeight() - lp.height) / 2f);
            getHintRootView().setLayoutParams(lp);
        }
        // Lets the subclass restyle the hint for the chosen side; this runs only when something
        // changed.
        onPositionChanged(inBottomHalf);
        return changed;
    }

    /**
     * Fades out only when visible, so a repeated dismiss or Back does nothing more.
     */
    public void dismiss() {
        if (getVisibility() == VISIBLE) {
            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setDuration(400);
            alpha.setInterpolator(new DecelerateInterpolator());
            setAnimation(alpha);
            setVisibility(GONE);
        }
    }

    // Returns false only when the existing mask bitmap still fits the view.
    final boolean updateBitmap() {
        // An existing bitmap is recycled when it is already recycled, when the view has no size,
        // or when its size differs. A new bitmap is made only for a positive size.
        if (maskBitmap != null) {
            if (maskBitmap.isRecycled() || getMeasuredHeight() <= 0 || getMeasuredWidth() <= 0 ||
                    maskBitmap.getWidth() != getMeasuredWidth() ||
                    maskBitmap.getHeight() != getMeasuredHeight()) {
                maskBitmap.recycle();
            } else {
                return false;
            }
        }
        if (getMeasuredHeight() > 0 && getMeasuredWidth() > 0) {
            // ARGB_8888 keeps an alpha channel, which the transparent hole needs.
            maskBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        return true;
    }

    public void setTarget(HighlightShape shape) {
        this.target = shape;
    }

    /**
     * Added as a direct child of the window's decor view, so it covers the whole activity content.
     */
    public static void addOverlay(HighlightOverlay hv, Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(hv);
    }

    public void attachTo(Activity activity) {
        // INVISIBLE, unlike GONE, lets the overlay be measured, so the first show has sizes to
        // work with.
        setVisibility(INVISIBLE);
        HighlightOverlay.addOverlay(this, activity);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While hidden, normal touch handling applies instead of consuming the event.
        if (getVisibility() != VISIBLE) {
            return super.onTouchEvent(event);
        }
        if (target == null) {
            // discard other gestures
            return true;
        }
        // A tap means down and up within the long-press timeout and within the touch slop on both
        // axes; anything else only resets the tracked point.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownPoint = new Point((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout() && touchDownPoint != null) {
                    ViewConfiguration vc = ViewConfiguration.get(getContext());
                    int mTouchSlop = vc.getScaledTouchSlop();
                    if (Math.abs((int) event.getX() - touchDownPoint.x) < mTouchSlop &&
                            Math.abs((int) event.getY() - touchDownPoint.y) < mTouchSlop) {
                        // The event is copied with obtain because the original is recycled after
                        // dispatch, and the click is handled later in ClickTask.
                        post(new ClickTask(this, MotionEvent.obtain(event)));
                    }
                }
                touchDownPoint = null;
                break;
        }
        // Every event is consumed while visible, so nothing reaches the screen underneath.
        return true;
    }

    @Override
    public void onGlobalLayout() {
        updateBitmap();
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A first Back press is always consumed and dismisses the overlay; other keys are consumed
        // only while the overlay is visible.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            dismiss();
        } else if (getVisibility() != VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * Called once from the constructor. It must add the hint views so that both getters return
     * non-null.
     */
    protected abstract void inflateContent();

    public void setListener(HighlightListener listener) {
        this.listener = listener;
    }

    /**
     * inBottomHalf true means the hint sits above the hole.
     */
    protected abstract void onPositionChanged(boolean inBottomHalf);

    /**
     * Must carry MarginLayoutParams, because updateLayout reads this view's top and bottom
     * margins.
     */
    protected abstract View getHintContentView();

    /**
     * Must carry MarginLayoutParams, because updateLayout sets this view's top margin to place the
     * hint.
     */
    protected abstract View getHintRootView();
}
