/*
 * Returns the login dialog from the error panel to the input form when the error panel's confirm
 * button is clicked.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class ShowFormClickListener implements View.OnClickListener {
    final LoginDialogFragment dialog;

    ShowFormClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showLoginForm();
    }
}
