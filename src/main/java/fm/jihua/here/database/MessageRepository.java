package fm.jihua.here.database;

import android.content.Context;

import b.a.a.c.g;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.database.dao.DaoMaster;
import fm.jihua.here.database.dao.DaoOpenHelper;
import fm.jihua.here.database.dao.DaoSession;
import fm.jihua.here.database.dao.MessagesDao;
import fm.jihua.here.database.dao.NotificationEntity;
import fm.jihua.here.event.NotificationState;
import fm.jihua.here.event.NotificationType;
import fm.jihua.here.http.api.PushMessage;
import fm.jihua.here.utils.NotificationUtils;

import java.util.List;

public class MessageRepository {
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;
    private Context context;

    public MessageRepository(Context context) {
        this.context = context;
    }

    public void markRead(NotificationEntity entity) {
        List<NotificationEntity> notificationEntityList =
                getDaoSession().getMessagesDao().e().a(MessagesDao.Properties.id.a(entity.getNotificationId())).a().b();
        if (notificationEntityList != null && notificationEntityList.size() > 0) {
            NotificationEntity messageEntity = notificationEntityList.get(0);
            messageEntity.setRead(true);
            messageEntity.setStatus(0);
            getDaoSession().getMessagesDao().e(messageEntity);
        }
    }

    public void markPostsRead(String postsId) {
        // app scheme string resource
        String postId = context.getString(2131099876) + "://posts/" + postsId;
        g<NotificationEntity> deleteQueryBuilder = getDaoSession().getMessagesDao().e();
        deleteQueryBuilder.a(MessagesDao.Properties.route.a(postId));
        List<NotificationEntity> notificationEntityList = deleteQueryBuilder.b();
        if (notificationEntityList.size() > 0) {
            for (int i = 0; i < notificationEntityList.size(); i++) {
                NotificationEntity entity = notificationEntityList.get(i);
                entity.setRead(true);
                entity.setStatus(0);
                NotificationUtils.cancelNotification(HereApp.getInstance(), entity.getNotificationId().intValue());
            }
            getDaoSession().getMessagesDao().a(notificationEntityList);
            b.a.b.c_2.a().c(new NotificationState(NotificationType.readNotification));
        }
    }

    public synchronized NotificationEntity saveMessage(PushMessage extra) {
        NotificationEntity notificationEntity = new NotificationEntity(extra);
        g<NotificationEntity> deleteQueryBuilder = getDaoSession().getMessagesDao().e();
        deleteQueryBuilder.a(MessagesDao.Properties.route.a(extra.message.route));
        deleteQueryBuilder.a(MessagesDao.Properties.content.a(extra.message.content));
        deleteQueryBuilder.a(MessagesDao.Properties.type.a(extra.message.type));
        NotificationEntity messageEntity = (NotificationEntity) deleteQueryBuilder.a().c();

        if (null != messageEntity) {
            messageEntity.setStatus(messageEntity.getStatus() + 1);
            messageEntity.setCreateTime(notificationEntity.getCreateTime());

            getDaoSession().getMessagesDao().e(messageEntity);
        } else {
            long insert = getDaoSession().getMessagesDao().a(notificationEntity);
            notificationEntity.setNotificationId(insert);
            messageEntity = notificationEntity;
        }
        return messageEntity;
    }

    public synchronized int countUnread() {
        int unReadNotification = 0;
        g<NotificationEntity> queryBuilder = getDaoSession().getMessagesDao().e();
        queryBuilder.a(MessagesDao.Properties.unreadCount.b(0));
        List<NotificationEntity> notificationEntityList = queryBuilder.a().b();
        for (int i = 0; i < notificationEntityList.size(); i++) {
            unReadNotification += notificationEntityList.get(i).getStatus();
        }
        return unReadNotification;
    }

    public DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            DaoOpenHelper helper = new MessageDbUpgradeHelper(this, context, "here.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (null == daoSession) {
            if (null == daoMaster) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
