/*
 * Cancels one of the app's notifications by id, or all of them, through the system
 * NotificationManager.
 */
package fm.jihua.here.utils;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }

    /**
     * Removes every notification this app has posted, not only those with a known id.
     */
    public static void cancelAll2(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
