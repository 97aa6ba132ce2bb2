/*
 * Resumes CircleManager when the edit window opened by DraggableTipView closes, undoing the
 * setSuspended(true) made in openEditWindow.
 */
package com.growingio.android.sdk.circle;

import android.widget.PopupWindow;

class OverlayDismissListener implements PopupWindow.OnDismissListener {
    final DraggableTipView owner;

    OverlayDismissListener(DraggableTipView owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        DraggableTipView tipView = this.owner;
        CircleManager circleManager = tipView.getCircleManager();
        circleManager.setSuspended(false);
    }
}
