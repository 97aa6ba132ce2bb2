/*
 * Cancel-button click handler: each click dismisses the owning EventDetailEditWindow, whose
 * dismiss recycles its screenshot.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final EventDetailEditWindow owner;

    CancelClickListener2(EventDetailEditWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}
