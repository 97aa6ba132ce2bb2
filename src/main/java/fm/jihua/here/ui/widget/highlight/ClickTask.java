/*
 * Handles a completed tap on the overlay. It always dismisses the overlay, then calls
 * onHighlightClick only when the tap point lies inside the target's outer rectangle.
 */
package fm.jihua.here.ui.widget.highlight;

import android.graphics.RectF;
import android.view.MotionEvent;

class ClickTask implements Runnable {
    final HighlightOverlay overlay;
    final MotionEvent event;

    ClickTask(HighlightOverlay overlay, MotionEvent event) {
        this.overlay = overlay;
        this.event = event;
    }

    public void run() {
        overlay.dismiss();
        // target is non-null here, because onTouch posts this task only after checking it.
        RectF targetRect = overlay.target.getOuterRect();
        if (targetRect != null) {
            if (targetRect.contains(event.getX(), event.getY())) {
                if (overlay.listener != null) {
                    overlay.listener.onHighlightClick();
                }
            }
        }
    }
}
