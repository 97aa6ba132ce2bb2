package com.growingio.android.sdk.circle;

import android.content.Context;
import android.widget.Toast;

/**
 * Posted to the main thread to show a short toast, as when the web editor quits.
 */
class ShowToastRunnable implements Runnable {
    final Context context;
    final String text;

    ShowToastRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
