/*
 * Opens a page-mode EventDetailEditWindow anchored to the activity's decor view, reusing the
 * element window's context and page key. When it closes, RecheckDismissListener also closes the
 * element window if the page is still undefined.
 */
package com.growingio.android.sdk.circle;

import android.app.Activity;
import android.view.View;

import java.util.List;

class ShowWindowRunnable implements Runnable {
    final EventDetailEditWindow owner;

    ShowWindowRunnable(EventDetailEditWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EventDetailEditWindow window = new EventDetailEditWindow(this.owner.context, (List) null,
                this.owner.pageKey, "page");
        Activity activity = (Activity) this.owner.context;
        View decorView = activity.getWindow().getDecorView();
        window.showAtLocation(decorView, 81, 0, 0);
        window.setOnDismissListener(new RecheckDismissListener(this));
    }
}
