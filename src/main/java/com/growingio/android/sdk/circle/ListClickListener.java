/*
 * Click handler for the cancel button when several elements exist; it returns the window to the
 * element list.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class ListClickListener implements View.OnClickListener {
    final EventDetailEditWindow owner;

    ListClickListener(EventDetailEditWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.showElementList();
    }
}
