/*
 * Notifies a listener that login succeeded; LoginDialogFragment calls it after a 200 reply.
 */
package com.growingio.android.sdk.circle;

interface LoginCallback {
    public void onLoginSuccess();
}
