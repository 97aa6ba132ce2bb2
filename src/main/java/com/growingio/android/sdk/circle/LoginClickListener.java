/*
 * Starts a login from the dialog's form. Once validation passes, it switches to the loading panel,
 * runs a LoginTask in the background with the typed email and password, and hides the keyboard.
 * Invalid input leaves the form showing.
 */
package com.growingio.android.sdk.circle;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginDialogFragment dialog;

    LoginClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.validateInput()) {
            dialog.showLoadingState();
            LoginTask task = new LoginTask(
                    dialog,
                    dialog.emailInput.getText().toString(),
                    dialog.passwordInput.getText().toString());
            task.execute();
            dialog.hideKeyboard();
        }
    }
}
