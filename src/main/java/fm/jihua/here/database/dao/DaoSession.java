/*
 * Builds one MessagesDao and one WebViewNotificationDao per session from the master's
 * configurations and registers them by entity type. Session-level calls therefore send
 * NotificationEntity to MESSAGES and MessageEntity to the web view notification table.
 */
package fm.jihua.here.database.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends de.greenrobot.dao.AbstractDaoSession {

    private final de.greenrobot.dao.internal.DaoConfig messageConfig;
    private final de.greenrobot.dao.internal.DaoConfig webViewNotificationConfig;

    private final MessagesDao messagesDao;
    private final WebViewNotificationDao webViewNotificationDao;

    public DaoSession(SQLiteDatabase db, de.greenrobot.dao.identityscope.IdentityScopeType identityScopeType, Map<Class<? extends de.greenrobot.dao.AbstractDao<?, ?>>, de.greenrobot.dao.internal.DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so every session gets its own
        // entity cache.
        messageConfig = daoConfigMap.get(MessagesDao.class).clone();
        messageConfig.initIdentityScope(identityScopeType);

        webViewNotificationConfig = daoConfigMap.get(WebViewNotificationDao.class).clone();
        webViewNotificationConfig.initIdentityScope(identityScopeType);

        messagesDao = new MessagesDao(messageConfig, this);
        webViewNotificationDao = new WebViewNotificationDao(webViewNotificationConfig, this);

        registerDao(NotificationEntity.class, messagesDao);
        registerDao(MessageEntity.class, webViewNotificationDao);
    }

    public MessagesDao getMessagesDao() {
        return messagesDao;
    }

    public WebViewNotificationDao getWebViewNotificationDao() {
        return webViewNotificationDao;
    }

}
