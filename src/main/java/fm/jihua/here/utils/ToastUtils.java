/*
 * Shows toasts with a long or short duration, from a string or a string resource id.
 */
package fm.jihua.here.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Title and content appear on two lines of one long toast; a null part shows as the text
     * "null".
     */
    public static void showMessage(Context context, String title, CharSequence content) {
        Toast.makeText(context, title + "\n" + content, Toast.LENGTH_LONG).show();
    }
}
