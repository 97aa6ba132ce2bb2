/*
 * Entry point for tutorial highlights. It creates the overlay for its target type lazily and
 * attaches it to the activity once, then points it at a view or rectangle and shows or refreshes
 * it. Optional bounds limit which targets may be highlighted.
 */
package fm.jihua.here.ui.widget.highlight;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;

public class HighlightGuide {

    HighlightOverlay overlay;
    /**
     * When set, a target whose rectangle is not fully inside these bounds is skipped.
     */
    RectF bounds = null;

    private final Activity activity;
    private final HighlightTarget type;


    public HighlightGuide(HighlightTarget type, Activity activity) {
        this.activity = activity;
        this.type = type;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    final void showOverlay() {
        if (overlay == null) {
            // The overlay is created and attached only on first use, and later calls reuse it.
            overlay = HighlightOverlay.create(type, activity);
            if (overlay != null) {
                overlay.attachTo(activity);
            }
        }
    }

    public void showOnView(View v, HighlightListener listener) {
        final ViewHighlight viewHighlight = new ViewHighlight(v);
        // post defers the work until after the view's pending layout pass, and DelayedShowTask
        // does the showing.
        v.post(new DelayedShowTask(this, viewHighlight, listener));
    }

    public boolean show(RectF rect, RectF outerRect, HighlightListener listener) {
        // Returns false without showing anything when rect falls outside bounds. A null rect skips
        // the bounds check.
        if (bounds != null && rect != null && !bounds.contains(rect)) {
            return false;
        }
        RectHighlight highlight = new RectHighlight(rect, outerRect);
        showOverlay();
        overlay.setTarget(highlight);
        overlay.setListener(listener);
        if (overlay.getVisibility() == View.VISIBLE) {
            overlay.refresh();
        } else {
            overlay.show();
        }
        return true;
    }
}
