/*
 * Migrates the message database to schema version 4 as a greenDAO open helper. Each step runs only
 * when the old version is below its threshold, so a version 1 database runs all three in order.
 * Below 2 it creates the web view notification table, and below 3 it adds that table's topic
 * column. Below 4 it reads every MESSAGES row into memory and keeps one row per type, route and
 * content. It then empties the table, appends title, snapshot and unread count columns, and writes
 * the kept rows back. New databases get their tables from the DaoOpenHelper superclass instead.
 */
package fm.jihua.here.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import fm.jihua.here.database.dao.DaoOpenHelper;
import fm.jihua.here.database.dao.MessagesDao;
import fm.jihua.here.database.dao.NotificationEntity;
import fm.jihua.here.database.dao.WebViewNotificationDao;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息数据库升级DAO
 */
class MessageDbUpgradeHelper extends DaoOpenHelper {
    /**
     * Repository that opened this helper; MessageRepository.getDaoMaster passes itself here.
     */
    final MessageRepository repository;

    public MessageDbUpgradeHelper(MessageRepository repository, Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.repository = repository;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Runs in its own transaction; ifNotExists set to true leaves an existing table alone.
            if (oldVersion < 2) {
                db.beginTransaction();
                WebViewNotificationDao.createTable(db, true);
                db.setTransactionSuccessful();
                db.endTransaction();
            }

            if (oldVersion < 3) {
                // Appends the TOPIC_ID column, so rows that already exist hold NULL in it.
                db.execSQL("ALTER TABLE " + WebViewNotificationDao.TABLENAME + " ADD COLUMN " +
                        WebViewNotificationDao.Properties.topicId.columnName + " TEXT;");
            }

            if (oldVersion < 4) {
                List<NotificationEntity> notifications = new ArrayList<>();

                // Reads by column position, so it relies on the version 3 MESSAGES layout of eight
                // columns, ID through IS_READ, in the order MessagesDao.Properties gives.
                Cursor cursor = db.rawQuery("SELECT * FROM MESSAGES; ", new String[]{});
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            // Column 4 is TYPE, declared NOT NULL, so it is read without a null
                            // check. The last three arguments fill title, snapshot and unread
                            // count, which the old table lacks, with null, null and 0.
                            notifications.add(new NotificationEntity(cursor.isNull(0) ? null : cursor.getLong(0),
                                    cursor.isNull(1) ? null : cursor.getString(1),
                                    cursor.isNull(2) ? null : cursor.getString(2),
                                    cursor.isNull(3) ? null : cursor.getString(3),
                                    cursor.getString(4),
                                    cursor.isNull(5) ? null : cursor.getString(5),
                                    cursor.isNull(6) ? null : cursor.getLong(6),
                                    cursor.isNull(7) ? null : cursor.getShort(7) != 0,
                                    null,
                                    null,
                                    0
                            ));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // A failure partway stops reading, but the rows already collected still go
                    // through the rebuild below.
                    DisplayUtils.showException(e);
                } finally {
                    cursor.close();
                }

                List<NotificationEntity> copy = new ArrayList<>();
                Set<String> types = new LinkedHashSet<>();
                for (int i = 0; i < notifications.size(); i++) {
                    NotificationEntity notification = notifications.get(i);

                    if (!TextUtils.isEmpty(notification.getRoute())) {
                        // Rows with a null or empty route are dropped. The others are keyed by
                        // type, route and content joined with '&', and the first row for a key
                        // wins. For example, two rows of type a, route r, content c keep only the
                        // earlier one, with its id and read flag.
                        String checkUnique = notification.getType() + "&" + notification.getRoute() + "&" + notification.getContent();
                        if (!types.contains(checkUnique)) {
                            copy.add(notification);
                            types.add(checkUnique);
                        }
                    }
                }

                // Emptying the table and reinserting lets the kept rows come back with their
                // original ids.
                db.execSQL("DELETE FROM MESSAGES;");

                db.execSQL("ALTER TABLE MESSAGES ADD COLUMN '" + MessagesDao.Properties.title.columnName + "' TEXT;");
                db.execSQL("ALTER TABLE MESSAGES ADD COLUMN '" + MessagesDao.Properties.snapshot.columnName + "' TEXT;");
                // UNREAD_COUNT needs a default because SQLite will not add a NOT NULL column
                // without one.
                db.execSQL("ALTER TABLE MESSAGES ADD COLUMN '" + MessagesDao.Properties.unreadCount.columnName + "' INTEGER NOT NULL DEFAULT(0);");

                for (int i = 0; i < copy.size(); i++) {
                    NotificationEntity notification = copy.get(i);
                    // Eleven positional values match the column order after the three additions,
                    // with the read flag written as 1 or 0.
                    db.execSQL("INSERT INTO MESSAGES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); ",
                            new Object[]{notification.getNotificationId(), notification.getPushId(),
                                    notification.getPushMessage(), notification.getRoute(),
                                    notification.getType(), notification.getContent(),
                                    notification.getCreateTime(), notification.isRead() ? 1L : 0L,
                                    notification.getTitle(), notification.getSnapshot(),
                                    notification.getStatus()});
                }
            }

        } catch (Exception e) {
            // Any exception from the steps above is logged and onUpgrade returns normally, so the
            // later steps in the chain do not run.
            Logger.logException(e);
        }
    }
}
