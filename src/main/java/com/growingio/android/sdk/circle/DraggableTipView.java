/*
 * A floating, draggable tip that the user drags across the app's screen to pick a view.
 * onAttachedToWindow records the parent as rootView and adds a hidden highlight view beside the
 * tip. onTouchEvent moves the tip on each move and, in app mode, walks the tree under rootView's
 * first child to outline the innermost visible view under the finger. On release, every view lying
 * inside that target's rectangle is collected as (path, view) pairs and handed to an
 * EventDetailEditWindow, and CircleManager stays suspended until that window closes. A single tap
 * asks CircleManager for the tag dialog instead.
 */
package com.growingio.android.sdk.circle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.R;
import com.growingio.android.sdk.util.ViewNames;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

@TargetApi(15)
public class DraggableTipView extends TextView {
    /**
     * Raw screen position of the ACTION_DOWN (downRawY holds the other axis); highlighting only
     * starts once the tip's own rectangle no longer covers this point.
     */
    private float downRawX;
    /**
     * Latest raw finger position, updated on every drag move.
     */
    private float currentX;
    private float currentY;
    /**
     * Touch position inside the tip at ACTION_DOWN, subtracted from the finger position so the tip
     * keeps the same spot under the finger while dragged.
     */
    private float offsetX;
    private float offsetY;
    private Activity activity;
    private GestureDetector gestureDetector;
    private boolean dragging = false;
    private boolean tapping = false;
    /**
     * Holds (path, view) pairs from the last tree walk. The same list object is handed to
     * EventDetailEditWindow on release, and it is cleared again by the next ACTION_DOWN or
     * highlight.
     */
    private List hitViews = new LinkedList();
    /**
     * Half-transparent overlay placed over the current target; highlightTarget casts its layout
     * params to MarginLayoutParams, so it relies on rootView handing those out.
     */
    private View hitIndicator;
    /**
     * Global visible rectangle of hitTarget; collectViewsInHitRect reads it, so it must be set
     * before that walk.
     */
    private Rect hitRect;
    private View hitTarget;
    private float downRawY;
    /**
     * Parent the tip is attached to, set in onAttachedToWindow; its first child is the root of
     * every tree walk.
     */
    private ViewGroup rootView = null;
    private String activityName = "";
    /**
     * Raw finger position tested by collectTouchedViews; set on drag moves just before
     * highlightTarget runs.
     */
    private Point touchPoint = null;

    public DraggableTipView(Context context) {
        super(context);
        hitIndicator = new View(context);
        hitIndicator.setBackgroundResource(R.drawable.growing_hit_view_bg);
        hitIndicator.setAlpha(0.5F);
        setTextColor(getResources().getColor(R.color.growing_white));
        setTextSize(18);
        setAlpha(0.5F);
        setBackgroundResource(R.drawable.growing_float_bg);
        setGravity(Gravity.CENTER);
        gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    /**
     * Example: with a screen 1080 wide and a tip 200 wide, a finger at raw X 1100 with offsetX 50
     * gives 1050, which is clamped to 880. The status-bar check runs last, so it wins over the
     * bottom clamp.
     */
    private void updateTipPosition() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int newX = (int) (this.currentX - offsetX);
        int newY = (int) (currentY - offsetY);
        if (newX < 0) {
            newX = 0;
        }
        if (newY < 0) {
            newY = 0;
        }
        if (newX > ScreenshotUtil.getScreenWidth() - getWidth()) {
            newX = ScreenshotUtil.getScreenWidth() - getWidth();
        }
        if (newY > ScreenshotUtil.getScreenHeight() - getHeight()) {
            newY = ScreenshotUtil.getScreenHeight() - getHeight();
        }
        if (newY < ScreenshotUtil.getStatusBarHeight()) {
            newY = ScreenshotUtil.getStatusBarHeight();
        }
        // The position is applied as top/left margins, which is why the layout params are cast to
        // MarginLayoutParams.
        params.setMargins(newX, newY, 0, 0);
        ((ViewGroup) this.getParent()).updateViewLayout(this, params);
    }


    /**
     * Pre-order walk: a view is recorded before its children, and children are visited only when
     * their parent contains touchPoint, so the last pair added is the innermost hit. Paths grow
     * like "MainWindow/FrameLayout[0]/LinearLayout[2]".
     */
    private void collectTouchedViews(View view, String path) {
        if (isVisibleToUser(view)) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if (rect.contains(touchPoint.x, touchPoint.y)) {
                hitViews.add(new Pair(path, view));
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    for (int i = 0; i < group.getChildCount(); ++i) {
                        View child = group.getChildAt(i);
                        int childIndex = ViewNames.getChildIndex(group, child, i);
                        collectTouchedViews(child, path + "/" + child.getClass().getSimpleName() + "[" + childIndex + "]");
                    }
                }
            }
        }
    }

    /**
     * Suspends CircleManager while the window is up; OverlayDismissListener lifts the suspension
     * when the window is dismissed.
     */
    private void openEditWindow(String mode, List listData) {
        getCircleManager().setSuspended(true);
        EventDetailEditWindow eventDetailEditWindow = new EventDetailEditWindow(this.getContext(), listData, activityName, mode);
        eventDetailEditWindow.setOnDismissListener(new OverlayDismissListener(this));
        eventDetailEditWindow.showAtLocation(rootView, 81, 0, 0);
    }

    /**
     * Calls View's hidden isVisibleToUser through reflection. If the lookup or the call fails it
     * reports false, which makes collectTouchedViews skip that view and its whole subtree.
     */
    static boolean isVisibleToUser(View child) {
        boolean result = false;
        try {
            Class viewClass = Class.forName("android.view.View");
            Method method = viewClass.getDeclaredMethod("isVisibleToUser");
            method.setAccessible(true);
            result = (Boolean) method.invoke(child);
        } catch (IllegalAccessException e) {
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        }
        return result;
    }

    /**
     * Needs touchPoint set and the tip attached. It clears the previous target first, so when
     * nothing is hit hitTarget stays null and release opens no window.
     */
    private void highlightTarget() {
        hitTarget = null;
        hitViews.clear();
        // The root path is "MainWindow/" plus the root child's class name at index 0, the same
        // form the release walk builds.
        collectTouchedViews(rootView.getChildAt(0), "MainWindow/" + rootView.getChildAt(0).getClass().getSimpleName() + "[0]");
        if (hitViews.size() > 0) {
            // top most view
            hitTarget = (View) ((Pair) hitViews.get(hitViews.size() - 1)).second;
            if (hitTarget != null) {
                hitRect = new Rect();
                hitTarget.getGlobalVisibleRect(hitRect);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) hitIndicator.getLayoutParams();
                params.width = hitRect.width();
                params.height = hitRect.height();
                params.setMargins(hitRect.left, hitRect.top, 0, 0);
                hitIndicator.setLayoutParams(params);
                hitIndicator.setBackgroundResource(R.drawable.growing_hit_view_bg);
                hitIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unlike collectTouchedViews, this descends into every shown child even when the parent is not
     * inside hitRect. It records only views whose visible rectangle lies wholly within hitRect,
     * and views that are hidden, zero-sized or fully transparent are skipped together with their
     * subtrees.
     */
    private void collectViewsInHitRect(View view, String parentPath) {
        if (view.getVisibility() == VISIBLE && view.getHeight() > 0 && view.getWidth() > 0 && view.getAlpha() > 0f) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if (hitRect.contains(rect)) {
                hitViews.add(new Pair(parentPath, view));
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View child = viewGroup.getChildAt(i);
                    int childIndex = ViewNames.getChildIndex(viewGroup, child, i);
                    collectViewsInHitRect(child, parentPath + "/" + child.getClass().getSimpleName() + "[" + childIndex + "]");
                }
            }

        }
    }

    CircleManager getCircleManager() {
        return CircleManager.getInstance();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The context must be an Activity and the parent a ViewGroup, or these casts throw; the
        // indicator joins the same parent, hidden until a target is found.
        activity = (Activity) getContext();
        activityName = activity.getClass().getSimpleName();
        rootView = (ViewGroup) getParent();
        hitIndicator.setVisibility(GONE);
        rootView.addView(hitIndicator);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        activity = null;
        // The indicator was added to rootView by this view, so it is removed here along with the
        // tip.
        rootView.removeView(hitIndicator);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        // The detector reports true for a completed single tap (see TapGestureListener), which
        // shows the tag dialog and returns false without running the drag branches below.
        if (gestureDetector.onTouchEvent(event)) {
            getCircleManager().showTagDialog();
        } else {
            switch (event.getAction()) {
                // Records where the drag began and drops the previous selection.
                case MotionEvent.ACTION_DOWN:
                    offsetX = event.getX();
                    offsetY = event.getY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    currentX = event.getRawX();
                    currentY = event.getRawY();
                    dragging = true;
                    hitViews.clear();
                    hitTarget = null;
                    break;
                // On release with a target, hitRect is refreshed from the target's current
                // position and the walk gathers every view inside it, so the window can offer the
                // target and the views contained in it.
                case MotionEvent.ACTION_UP:
                    setAlpha(0.5F);
                    dragging = false;
                    hitIndicator.setVisibility(GONE);
                    if (hitTarget != null) {
                        hitViews.clear();
                        hitRect = new Rect();
                        hitTarget.getGlobalVisibleRect(hitRect);
                        collectViewsInHitRect(rootView.getChildAt(0), "MainWindow/" + rootView.getChildAt(0).getClass().getSimpleName() + "[0]");
                        openEditWindow("elem", hitViews);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        currentX = event.getRawX();
                        currentY = event.getRawY();
                        updateTipPosition();
                        Rect rect = new Rect();
                        getGlobalVisibleRect(rect);
                        // Highlighting waits until the tip's rectangle no longer contains the
                        // original press point, then tests the finger position; it also requires
                        // CircleManager to be in app mode.
                        if (!rect.contains((int) downRawX, (int) downRawY)) {
                            touchPoint = new Point((int) currentX, (int) currentY);
                            if (getCircleManager().isAppMode()) {
                                highlightTarget();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Every non-tap event is reported as consumed, so the tip keeps receiving the rest of
            // the gesture.
            result = true;
        }
        return result;
    }

    void setTip(String tip) {
        this.setText(tip);
    }
}
