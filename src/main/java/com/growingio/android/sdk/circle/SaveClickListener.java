/*
 * Save-button click handler; each click runs EventDetailEditWindow.saveEvent, which uploads the
 * edited event.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final EventDetailEditWindow owner;

    SaveClickListener(EventDetailEditWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.saveEvent();
    }
}
