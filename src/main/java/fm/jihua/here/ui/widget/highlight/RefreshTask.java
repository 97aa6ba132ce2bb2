package fm.jihua.here.ui.widget.highlight;

class RefreshTask implements Runnable {
    final HighlightOverlay overlay;

    RefreshTask(HighlightOverlay overlay) {
        this.overlay = overlay;
    }

    public void run() {
        // the layout is only recomputed when the mask bitmap was kept
        if (!overlay.updateBitmap()) {
            if (overlay.updateLayout()) {
            }
        }
        // Redraws in every case, so a new bitmap still gets its hole cut.
        overlay.invalidate();
    }
}
