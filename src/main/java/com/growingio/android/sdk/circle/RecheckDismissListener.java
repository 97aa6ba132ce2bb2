package com.growingio.android.sdk.circle;

import android.widget.PopupWindow;

/**
 * Runs when the page-definition window opened for an element window closes.
 */
class RecheckDismissListener implements PopupWindow.OnDismissListener {
    final ShowWindowRunnable owner;

    RecheckDismissListener(ShowWindowRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // owner.owner is the element window that queued the page window.
        EventDetailEditWindow window = this.owner.owner;
        // the page was not defined, so the element window cannot stay open
        if (window.getEventManager().findPageEvent(window.pageKey) == null) {
            window.dismiss();
        }

    }
}
