/*
 * Stores and updates push notification rows in the MESSAGES table through a greenDAO session
 * opened lazily on the here.db database. The DaoMaster and DaoSession are static, so every
 * instance shares the first ones built, and those keep the Context of the instance that built
 * them. Incoming pushes go through saveMessage, which merges repeats of the same route, content
 * and type into one row whose status counts them. markRead and markPostsRead reset that count and
 * set the read flag, and countUnread sums the counts across rows.
 */
package fm.jihua.here.database;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import fm.jihua.here.R;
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

    /**
     * Looks the row up by id and changes that stored copy, not the passed entity; nothing happens
     * when no row has that id.
     */
    public void markRead(NotificationEntity entity) {
        List<NotificationEntity> notificationEntityList =
                getDaoSession().getMessagesDao().queryBuilder().where(MessagesDao.Properties.id.eq(entity.getNotificationId())).build().list();
        if (notificationEntityList != null && notificationEntityList.size() > 0) {
            NotificationEntity messageEntity = notificationEntityList.get(0);
            messageEntity.setRead(true);
            // Status is the value stored in UNREAD_COUNT, so zero here drops the row out of
            // countUnread.
            messageEntity.setStatus(0);
            getDaoSession().getMessagesDao().update(messageEntity);
        }
    }

    public void markPostsRead(String postsId) {
        String postId = context.getString(R.string.scheme) + "://posts/" + postsId;
        QueryBuilder<NotificationEntity> deleteQueryBuilder = getDaoSession().getMessagesDao().queryBuilder();
        deleteQueryBuilder.where(MessagesDao.Properties.route.eq(postId));
        List<NotificationEntity> notificationEntityList = deleteQueryBuilder.list();
        if (notificationEntityList.size() > 0) {
            for (int i = 0; i < notificationEntityList.size(); i++) {
                NotificationEntity entity = notificationEntityList.get(i);
                entity.setRead(true);
                entity.setStatus(0);
                // Passes the row id, narrowed to int, to NotificationUtils.cancelNotification for
                // each matched row.
                NotificationUtils.cancelNotification(HereApp.getInstance(), entity.getNotificationId().intValue());
            }
            // Writes all changed rows in one transaction and then posts a readNotification event;
            // with no matching rows neither happens.
            getDaoSession().getMessagesDao().updateInTx(notificationEntityList);
            de.greenrobot.event.EventBus.getDefault().post(new NotificationState(NotificationType.readNotification));
        }
    }

    /**
     * Synchronized so two pushes with the same key cannot both miss the lookup and insert two
     * rows.
     */
    public synchronized NotificationEntity saveMessage(PushMessage extra) {
        NotificationEntity notificationEntity = new NotificationEntity(extra);
        QueryBuilder<NotificationEntity> deleteQueryBuilder = getDaoSession().getMessagesDao().queryBuilder();
        deleteQueryBuilder.where(MessagesDao.Properties.route.eq(extra.message.route));
        deleteQueryBuilder.where(MessagesDao.Properties.content.eq(extra.message.content));
        deleteQueryBuilder.where(MessagesDao.Properties.type.eq(extra.message.type));
        // Matches on the same type, route and content key the version 4 upgrade deduplicated on,
        // returning null when no row matches.
        NotificationEntity messageEntity = (NotificationEntity) deleteQueryBuilder.build().unique();

        if (null != messageEntity) {
            // A repeat raises the stored count by one and moves the row's time to the new push; a
            // row with status 2 becomes 3.
            messageEntity.setStatus(messageEntity.getStatus() + 1);
            messageEntity.setCreateTime(notificationEntity.getCreateTime());

            getDaoSession().getMessagesDao().update(messageEntity);
        } else {
            // insert returns the new row id, which is set on the entity so the caller gets a keyed
            // row.
            long insert = getDaoSession().getMessagesDao().insert(notificationEntity);
            notificationEntity.setNotificationId(insert);
            messageEntity = notificationEntity;
        }
        return messageEntity;
    }

    /**
     * Adds up the per-row counts of rows whose UNREAD_COUNT is not zero. Rows holding 2 and 3 give
     * 5, and an empty table gives 0.
     */
    public synchronized int countUnread() {
        int unReadNotification = 0;
        QueryBuilder<NotificationEntity> queryBuilder = getDaoSession().getMessagesDao().queryBuilder();
        queryBuilder.where(MessagesDao.Properties.unreadCount.notEq(0));
        List<NotificationEntity> notificationEntityList = queryBuilder.build().list();
        for (int i = 0; i < notificationEntityList.size(); i++) {
            unReadNotification += notificationEntityList.get(i).getStatus();
        }
        return unReadNotification;
    }

    public DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            // Opening the writable database runs MessageDbUpgradeHelper's create or upgrade
            // callbacks the first time.
            DaoOpenHelper helper = new MessageDbUpgradeHelper(this, context, "here.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (null == daoSession) {
            // Goes through getDaoMaster so the master is opened before the session is made from
            // it.
            if (null == daoMaster) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
