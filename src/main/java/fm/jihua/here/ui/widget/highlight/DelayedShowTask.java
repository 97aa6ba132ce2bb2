/*
 * Posted to the highlighted view so it runs after pending layout, when the view's rectangle can be
 * read. It shows or refreshes the overlay on that view unless guide bounds are set and the view's
 * rectangle lies outside them; a null bounds or a null rectangle passes.
 */
package fm.jihua.here.ui.widget.highlight;

import android.view.View;

class DelayedShowTask implements Runnable {
    final HighlightGuide guide;
    final ViewHighlight highlight;
    final HighlightListener listener;

    DelayedShowTask(HighlightGuide guide, ViewHighlight viewHighlight, HighlightListener listener) {
        this.guide = guide;
        this.highlight = viewHighlight;
        this.listener = listener;
    }

    public void run() {
        if (guide.bounds == null || highlight.getInnerRect() == null || guide.bounds.contains(highlight.getInnerRect())) {
            guide.showOverlay();
            guide.overlay.setTarget(highlight);
            guide.overlay.setListener(listener);
            // An overlay that is already visible only refreshes for the new target, without
            // replaying the fade-in.
            if (guide.overlay.getVisibility() == View.VISIBLE) {
                guide.overlay.refresh();
            } else {
                guide.overlay.show();
            }
        }
    }
}
