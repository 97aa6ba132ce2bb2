package fm.jihua.here.database.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends b.a.a.c_2 {

    private final b.a.a.b.a_2 messageConfig;
    private final b.a.a.b.a_2 webViewNotificationConfig;

    private final MessagesDao messagesDao;
    private final WebViewNotificationDao webViewNotificationDao;

    public DaoSession(SQLiteDatabase db, b.a.a.a.d_2 identityScopeType, Map<Class<? extends b.a.a.a_2<?, ?>>, b.a.a.b.a_2>
            daoConfigMap) {
        super(db);

        messageConfig = daoConfigMap.get(MessagesDao.class).a();
        messageConfig.a(identityScopeType);

        webViewNotificationConfig = daoConfigMap.get(WebViewNotificationDao.class).a();
        webViewNotificationConfig.a(identityScopeType);

        messagesDao = new MessagesDao(messageConfig, this);
        webViewNotificationDao = new WebViewNotificationDao(webViewNotificationConfig, this);

        a(NotificationEntity.class, messagesDao);
        a(MessageEntity.class, webViewNotificationDao);
    }

    public MessagesDao getMessagesDao() {
        return messagesDao;
    }

    public WebViewNotificationDao getWebViewNotificationDao() {
        return webViewNotificationDao;
    }

}
