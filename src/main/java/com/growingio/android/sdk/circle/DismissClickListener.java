/*
 * Closes the login dialog when its negative button is clicked, without starting a login.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final LoginDialogFragment dialog;

    DismissClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
