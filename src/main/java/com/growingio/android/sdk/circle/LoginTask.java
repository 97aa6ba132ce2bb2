/*
 * Runs LoginApi.login on a background thread and hands the reply to the dialog on the main thread.
 * The dialog is held weakly, so a pending task does not keep it in memory. If the dialog was
 * collected, the reply is dropped, though the token may already be stored.
 */
package com.growingio.android.sdk.circle;

import android.os.AsyncTask;
import android.util.Pair;

import java.lang.ref.WeakReference;

class LoginTask extends AsyncTask<Void, Void, Pair> {
    private String email;
    private String password;
    private WeakReference dialogRef;

    LoginTask(LoginDialogFragment dialog, String email, String password) {
        this.dialogRef = new WeakReference(dialog);
        this.email = email;
        this.password = password;
    }

    protected Pair doLogin(Void... params) {
        return LoginApi.getInstance().login(this.email, this.password);
    }

    protected void onLoginResult(Pair response) {
        LoginDialogFragment dialog = (LoginDialogFragment) this.dialogRef.get();
        if (dialog != null) {
            dialog.handleLoginResult(response);
        }

    }

    @Override
    protected Pair doInBackground(Void... params) {
        return doLogin(params);
    }

    @Override
    protected void onPostExecute(Pair response) {
        onLoginResult(response);
    }
}
