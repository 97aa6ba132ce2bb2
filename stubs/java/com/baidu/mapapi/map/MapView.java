// Stand-in for the Baidu map SDK (not served by any registry here): the map view, drawing nothing; a drag moves the centre (when scroll gestures are on) and a tap or performClick() reports onMapClick.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Only one-finger drags and taps are handled; Baidu's MapView also zooms on a pinch.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private Point tapPoint;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty, so no zoom buttons appear whatever is passed; Baidu's MapView shows or hides its zoom
     * controls here.
     */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    /**
     * Empty; Baidu's MapView resumes and pauses its map rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && map.getUiSettings().isScrollGesturesEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.statusChangeStart();
                }
                if (dragging) {
                    map.moveTo(map.getProjection().fromScreen(getWidth() / 2.0 - (event.getX() - lastX),
                            getHeight() / 2.0 - (event.getY() - lastY)));
                    lastX = event.getX();
                    lastY = event.getY();
                    map.statusChange();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    endDrag();
                } else {
                    tapPoint = new Point((int) event.getX(), (int) event.getY());
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    private void endDrag() {
        if (dragging) {
            dragging = false;
            map.statusChangeFinish();
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Point point = tapPoint != null ? tapPoint : new Point(getWidth() / 2, getHeight() / 2);
        tapPoint = null;
        map.click(map.getProjection().fromScreenLocation(point));
        return true;
    }
}
