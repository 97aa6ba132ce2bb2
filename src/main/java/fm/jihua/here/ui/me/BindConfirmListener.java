/*
 * Dialog button listener that starts the location binding request by calling
 * PortalActivity.bindLocation when the prompt's confirm button is pressed.
 */
package fm.jihua.here.ui.me;

import android.content.DialogInterface;

class BindConfirmListener implements DialogInterface.OnClickListener {
    final PortalActivity activity;

    BindConfirmListener(PortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.bindLocation();
    }
}
