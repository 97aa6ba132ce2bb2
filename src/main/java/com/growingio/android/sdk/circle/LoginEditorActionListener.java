/*
 * Treats any editor action on the password field, such as pressing done or enter, as a click on
 * the login button, and reports the action as handled.
 */
package com.growingio.android.sdk.circle;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginDialogFragment dialog;

    LoginEditorActionListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        dialog.loginButton.performClick();
        return true;
    }
}
