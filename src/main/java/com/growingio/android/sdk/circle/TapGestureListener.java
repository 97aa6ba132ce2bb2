/*
 * Reports every single tap-up as handled, so DraggableTipView's onTouchEvent sees the tap and
 * shows the tag dialog instead of treating it as a drag.
 */
package com.growingio.android.sdk.circle;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final DraggableTipView owner;

    TapGestureListener(DraggableTipView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
