package fm.jihua.here.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * A ScrollView that can be pulled past the end of its content. The over-scroll distance moves the
 * content up and is reported to the listener: onItemSelected while it changes, onItemScrolled when
 * the finger lifts. The content then springs back, driven by scroller through FlingRunnable.
 */
public class OverScrollView extends ScrollView {

    Scroller scroller;
    View contentView;
    private OnItemSelectionListener overScrollListener;
    private final FlingRunnable flingRunnable = new FlingRunnable(this);
    private float lastY;
    private float pullDistance;
    private int overScrollY;
    private boolean resyncTouch;
    private int touchSlop;

    public OverScrollView(Context context) {
        super(context);
        init();
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        scroller = new Scroller(getContext(), new DecelerateInterpolator());
        setOverScrollMode(OVER_SCROLL_NEVER);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
            post(new ScrollToTopRunnable(this));
        }
    }

    public void setOverScrollListener(OnItemSelectionListener listener) {
        this.overScrollListener = listener;
    }

    private int getMaxScrollY() {
        if (contentView == null) {
            return 0;
        }
        return Math.max(0, contentView.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /**
     * A y past the end of the content scrolls to the end and shows the rest as over-scroll.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = getMaxScrollY();
        if (contentView != null && y > max) {
            super.scrollTo(x, max);
            setOverScrollY(y - max);
        } else {
            super.scrollTo(x, y);
            if (overScrollY != 0) {
                setOverScrollY(0);
            }
        }
    }

    private void setOverScrollY(int distance) {
        overScrollY = distance;
        contentView.setTranslationY(-distance);
        if (overScrollListener != null) {
            overScrollListener.onItemSelected(distance);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            scroller.forceFinished(true);
            pullDistance = overScrollY;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && contentView != null
                && lastY - ev.getY() > touchSlop && getScrollY() >= getMaxScrollY()) {
            // An upward drag at the end is taken even when the content is too short to scroll.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                scroller.forceFinished(true);
                pullDistance = overScrollY;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float delta = lastY - y;
                lastY = y;
                if (contentView != null && (overScrollY > 0 || (delta > 0 && getScrollY() >= getMaxScrollY()))) {
                    // Half the finger movement, so the pull feels heavier than a scroll.
                    pullDistance = Math.max(0, pullDistance + delta / 2);
                    scrollTo(0, getMaxScrollY() + (int) pullDistance);
                    resyncTouch = true;
                    return true;
                }
                if (resyncTouch) {
                    // The ScrollView missed the pulled moves; restart its drag from here.
                    resyncTouch = false;
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.onTouchEvent(down);
                    down.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resyncTouch = false;
                if (overScrollY > 0) {
                    if (overScrollListener != null) {
                        overScrollListener.onItemScrolled(overScrollY);
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    int max = getMaxScrollY();
                    scroller.startScroll(0, max + overScrollY, 0, -overScrollY, 300);
                    postOnAnimation(flingRunnable);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
