/*
 * Clears one web-view message: it cancels the notification whose id is the message id narrowed to
 * int, then deletes the message from its table.
 */
package fm.jihua.here.webview;

import android.content.Context;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.database.dao.MessageEntity;
import fm.jihua.here.utils.NotificationUtils;

public class NotificationHandler {

    public static void handle(Context context, MessageEntity message) {
        NotificationUtils.cancelNotification(context, message.getMessageId().intValue());
        HereApp.getInstance().getDatabase().getDaoSession().getWebViewNotificationDao().delete(message);
    }
}
