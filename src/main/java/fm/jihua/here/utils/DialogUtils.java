/*
 * Shows a one-button message dialog from either a literal string or a string resource, using the
 * app's AlertBuilder. Both methods pass a null click listener to the OK button.
 */
package fm.jihua.here.utils;

import android.content.Context;

public class DialogUtils {
    public static void showMessage(Context context, String message) {
        AlertBuilder dialog = new AlertBuilder(context);
        dialog.setMessage(message);
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.create().show();
    }

    public static void showMessageRes(Context context, int resId) {
        AlertBuilder dialog = new AlertBuilder(context);
        dialog.setMessage(resId);
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.create().show();
    }
}
