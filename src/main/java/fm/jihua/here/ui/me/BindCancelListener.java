/*
 * Dialog button listener that records a bind-location analytics event with code 0 when the user
 * cancels the bind prompt opened by PortalActivity, and does nothing else.
 */
package fm.jihua.here.ui.me;

import android.content.DialogInterface;

import fm.jihua.here.analytics.AnalyticsHelper;

class BindCancelListener implements DialogInterface.OnClickListener {
    final PortalActivity activity;

    BindCancelListener(PortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsHelper.trackBindLocation(activity, 0);
    }
}
