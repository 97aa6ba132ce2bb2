package com.growingio.android.sdk.circle;

import android.app.FragmentManager;

/**
 * Posted when a request gets a 403, so the login dialog is shown on the current activity.
 */
class ShowLoginRunnable implements Runnable {
    final ApiClient apiClient;

    ShowLoginRunnable(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void run() {
        FragmentManager fragmentManager = ApiClient.getCollectionManager().getCurrentActivity().getFragmentManager();
        // Reuses a dialog already added under the "Login" tag, so repeated 403s do not stack
        // dialogs. It is shown only when not already added.
        LoginDialogFragment loginDialog = (LoginDialogFragment) fragmentManager.findFragmentByTag("Login");
        if (loginDialog == null) {
            loginDialog = LoginDialogFragment.newInstance();
        }
        if (!loginDialog.isAdded()) {
            loginDialog.show(fragmentManager, "Login");
        }

    }
}
