/*
 * FrameLayout that holds the StickerView overlays on a photo and decides which touches it handles
 * itself. addSticker adds a selected StickerView at the top-left of viewRect and records the
 * sticker, and a delete from a StickerView removes both again. Intercepting lets a selected
 * sticker under the finger handle its gesture. A short tap selects the topmost sticker under it or
 * deselects all. drawStickers renders every StickerView child onto a given canvas.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fm.jihua.here.http.api.Sticker;

import java.util.ArrayList;
import java.util.List;

public class StickerContainerView extends FrameLayout implements OnStickerDeleteListener {
    private static final String TAG = StickerContainerView.class.getName();

    /**
     * Computed on each ACTION_DOWN by updateIntercept and returned by both touch methods for the
     * rest of that gesture.
     */
    private boolean intercept = false;
    /**
     * Squared touch slop, so tap checks compare squared distances without a square root.
     */
    private int touchSlopSquare;

    private float downX;
    private float downY;
    /**
     * addSticker reads its left and top, so setViewRect must be called before any sticker is
     * added.
     */
    private RectF viewRect = null;

    /**
     * Kept in step with the StickerView children by addSticker and onStickerDelete; getStickers
     * returns this live list.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    public StickerContainerView(Context context) {
        super(context);
        init(context);
    }
    public StickerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public StickerContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        touchSlopSquare = touchSlop * touchSlop;
    }

    public void setViewRect(RectF viewRect) {
        this.viewRect = viewRect;
    }

    public void addSticker(Sticker sticker, Bitmap bitmap) {
        stickers.add(sticker);

        // Clears the old selection so only the new sticker ends up selected.
        deselectAll();
        StickerView stickerView = new StickerView(getContext());
        stickerView.setSticker(sticker);
        addView(stickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickerView.setBitmap(bitmap, viewRect);
        stickerView.setOnStickerDeleteListener(this);
        stickerView.setSelected(true);

        stickerView.setPosition(viewRect.left, viewRect.top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN recomputes the decision; later events of the gesture reuse it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();

                updateIntercept(ev);
                break;
            }
        }
        return intercept;
    }

    // Leave the touch to a selected sticker under it, unless an unselected sticker lies above it.
    private void updateIntercept(MotionEvent ev) {
        boolean hasSelected = false;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                hasSelected = true;
                break;
            }
        }

        // With nothing selected the container takes every gesture, so a tap can select a sticker.
        if (!hasSelected) {
            intercept = true;
        }else {
            boolean stickerTouched = false;
            // Walks from the topmost child down; an unselected sticker hit first blocks a selected
            // one beneath it from getting the touch.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View view = getChildAt(i);
                if (view instanceof StickerView) {
                    StickerView stickerView = (StickerView) view;
                    if (stickerView.contains(ev.getX(), ev.getY())) {
                        if (!view.isSelected()) {
                            stickerTouched = true;
                        }
                        if (view.isSelected() && (!stickerTouched)) {
                            intercept = false;
                            return;
                        }
                    }
                }
            }
            intercept = true;
        }
    }

    public void deselectAll() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setSelected(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                int dx = (int)(event.getX() - downX);
                int dy = (int)(event.getY() - downY);
                // Tap test: release within touch slop of the press. With a slop of 8 the limit is
                // 64, so a move of 5,5 (50) counts and 6,6 (72) does not.
                if ((dx * dx + dy * dy) < touchSlopSquare) {
                    boolean touchedSticker = false;
                    // The topmost sticker under the press point becomes the only selected one.
                    for (int i = getChildCount() - 1; i >= 0; i--) {
                        View view = getChildAt(i);
                        if (view instanceof StickerView) {
                            StickerView stickerView = (StickerView) view;
                            if (stickerView.contains(downX, downY)) {
                                touchedSticker = true;
                                deselectAll();
                                view.setSelected(true);
                                break;
                            }
                        }
                    }
                    if (!touchedSticker) {
                        for (int i = 0; i < getChildCount(); i++) {
                            final View view = getChildAt(i);
                            view.setSelected(false);
                        }
                    }
                    // A tap on a sticker is consumed; otherwise the stored intercept decision is
                    // returned.
                    if (touchedSticker) {
                        return true;
                    }
                }
                break;
            }
        }
        return intercept;
    }

    @Override
    public void onStickerDelete(StickerView stickerView, Sticker sticker) {
        removeView(stickerView);
        stickers.remove(sticker);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * Draws in child order, so later stickers land on top as they do on screen.
     */
    public void drawStickers(Canvas canvas, float scale, float xOffset, float yOffset) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof StickerView) {
                StickerView stickerView = (StickerView) view;
                stickerView.drawSticker(canvas, scale, xOffset, yOffset);
            }
        }
    }
}
