/*
 * Performs the overlay's first appearance: it lays out the hole and hint, sizes the mask, fades in
 * over 400 ms, and takes focus so Back reaches onKey.
 */
package fm.jihua.here.ui.widget.highlight;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

class ShowTask implements Runnable {
    final HighlightOverlay overlay;

    ShowTask(HighlightOverlay overlay) {
        this.overlay = overlay;
    }

    public void run() {
        // Layout and bitmap are prepared before the overlay becomes visible, so the first frame
        // already shows the hole.
        overlay.updateLayout();
        overlay.updateBitmap();
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(400);
        alpha.setInterpolator(new DecelerateInterpolator());
        overlay.setAnimation(alpha);
        overlay.setVisibility(View.VISIBLE);
        // Focus, including in touch mode, lets the overlay's key listener receive Back.
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.requestFocus();
    }
}
