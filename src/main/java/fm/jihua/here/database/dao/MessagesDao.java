/*
 * Maps NotificationEntity objects to rows of the MESSAGES table for greenDAO, with a Long id key.
 * The Properties ordinals, the CREATE TABLE column order, the cursor offsets in both readEntity
 * methods and the bind positions all follow the same eleven-column order. A column added anywhere
 * must go in the same place in every one of them. The entity's notificationId, createTime and
 * status fields are held in ID, CREATE_AT and UNREAD_COUNT.
 */
package fm.jihua.here.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class MessagesDao extends de.greenrobot.dao.AbstractDao<NotificationEntity, Long> {

    public static final String TABLENAME = "MESSAGES";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each ordinal is the column position that the cursor
         * offsets below use.
         */
        public final static de.greenrobot.dao.Property id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "ID");

        public final static de.greenrobot.dao.Property pushId = new de.greenrobot.dao.Property(1, String.class, "pushId", false, "PUSH_ID");
        public final static de.greenrobot.dao.Property pushMessage = new de.greenrobot.dao.Property(2, String.class, "pushMessage", false, "PUSH_MESSAGE");
        public final static de.greenrobot.dao.Property route = new de.greenrobot.dao.Property(3, String.class, "route", false, "ROUTE");
        public final static de.greenrobot.dao.Property type = new de.greenrobot.dao.Property(4, String.class, "type", false, "TYPE");
        public final static de.greenrobot.dao.Property content = new de.greenrobot.dao.Property(5, String.class, "content", false, "CONTENT");
        public final static de.greenrobot.dao.Property createAt = new de.greenrobot.dao.Property(6, Long.class, "createAt", false, "CREATE_AT");
        public final static de.greenrobot.dao.Property isRead = new de.greenrobot.dao.Property(7, Boolean.class, "isRead", false, "IS_READ");
        public final static de.greenrobot.dao.Property title = new de.greenrobot.dao.Property(8, String.class, "title", false, "TITLE");
        public final static de.greenrobot.dao.Property snapshot = new de.greenrobot.dao.Property(9, String.class, "snapshot", false, "SNAPSHOT");
        /**
         * Declared as primitive int, matching the NOT NULL column and the entity's status field.
         */
        public final static de.greenrobot.dao.Property unreadCount = new de.greenrobot.dao.Property(10, int.class, "unreadCount", false, "UNREAD_COUNT");
    }

    // Entry points of the DAO base class beside the typed methods below
    @Override
    protected void readEntity(Cursor cursor, NotificationEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row starting at offset.
        entity.setNotificationId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPushId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPushMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoute(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // TYPE is NOT NULL, so no null check.
        entity.setType(cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // IS_READ is stored as an integer: any nonzero value reads as true, and NULL stays null.
        entity.setRead(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSnapshot(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    public MessagesDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PUSH_ID is UNIQUE, so a second row with the same non-null push id fails to insert, while
        // any number of NULL push ids are allowed. TITLE, SNAPSHOT and UNREAD_COUNT come last, the
        // same place the version 4 upgrade appends them.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGES' (" +

                "'ID' INTEGER PRIMARY KEY ," + // 0: id
                "'PUSH_ID' TEXT UNIQUE ," + // 1: pushId
                "'PUSH_MESSAGE' TEXT," + // 2: pushMessage
                "'ROUTE' TEXT," + // 3: route
                "'TYPE' TEXT NOT NULL ," + // 4: type
                "'CONTENT' TEXT," + // 5: content
                "'CREATE_AT' INTEGER," + // 6: createAt
                "'IS_READ' INTEGER," + // 7: isRead
                "'TITLE' TEXT," +
                "'SNAPSHOT' TEXT," +
                "'UNREAD_COUNT' INTEGER NOT NULL );");
    }

    protected void bindValues(SQLiteStatement stmt, NotificationEntity entity) {
        // Clearing first means fields left unbound below are written as NULL rather than keeping
        // the previous entity's values on this reused statement.
        stmt.clearBindings();

        // Bind positions are the property ordinal plus one; a null id lets SQLite assign the row
        // id.
        Long id = entity.getNotificationId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pushId = entity.getPushId();
        if (pushId != null) {
            stmt.bindString(2, pushId);
        }

        String pushMessage = entity.getPushMessage();
        if (pushMessage != null) {
            stmt.bindString(3, pushMessage);
        }

        String route = entity.getRoute();
        if (route != null) {
            stmt.bindString(4, route);
        }

        // Type is bound without a null check since the column rejects NULL.
        stmt.bindString(5, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        Long createAt = entity.getCreateTime();
        if (createAt != null) {
            stmt.bindLong(7, createAt);
        }

        Boolean isRead = entity.isRead();
        if (isRead != null) {
            // The Boolean read flag is written as 1 or 0.
            stmt.bindLong(8, isRead ? 1l : 0l);
        }

        String title = entity.getTitle();
        if(title != null) {
            stmt.bindString(9, title);
        }

        String snapshot = entity.getSnapshot();
        if(snapshot != null) {
            stmt.bindString(10, snapshot);
        }

        // Status is always bound, filling the NOT NULL UNREAD_COUNT column.
        stmt.bindLong(11, entity.getStatus());
    }

    /**
     * Returns the id at offset, or null for a NULL column.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the row at offset, with the same column rules as the in-place
     * readEntity above.
     */
    public NotificationEntity readEntity(Cursor cursor, int offset) {
        NotificationEntity entity = new NotificationEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pushId

                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pushMessage
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // route
                cursor.getString(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createAt
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isRead
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // snapshot
                cursor.getInt(offset + 10) // unreadCount
        );
        return entity;
    }

    /**
     * Called after an insert so the entity carries the row id SQLite assigned.
     */
    protected Long updateKeyAfterInsert(NotificationEntity entity, long rowId) {
        entity.setNotificationId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key.
     */
    public Long getKey(NotificationEntity entity) {
        if (entity != null) {
            return entity.getNotificationId();
        } else {
            return null;
        }
    }

}
