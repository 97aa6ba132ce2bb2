/*
 * Maps MessageEntity objects to the WEB_VIEW_NOTIFICATION table for greenDAO, with a Long key in
 * the _id column. The entity's fields line up with the columns by position: messageId with _id,
 * userId with FIRE_DATE, nickname with BODY, avatar with ALERT_ACTION, kind with REPEAT_INTERVAL,
 * text with USER_INFO_ID, image with USER_INFO_ROUTE and link with TOPIC_ID. readEntity,
 * bindValues and the Properties ordinals all use that eight-column order. A change to one needs
 * the same change in the others and in createTable.
 */
package fm.jihua.here.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class WebViewNotificationDao extends de.greenrobot.dao.AbstractDao<MessageEntity, Long> {

    /**
     * Table name used by the version 3 upgrade's ALTER TABLE.
     */
    public static final String TABLENAME = "WEB_VIEW_NOTIFICATION";

    public static class Properties {
        /**
         * The key column is named _id, unlike ID in MESSAGES.
         */
        public final static de.greenrobot.dao.Property id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property fireDate = new de.greenrobot.dao.Property(1, Long.class, "fireDate", false, "FIRE_DATE");
        public final static de.greenrobot.dao.Property body = new de.greenrobot.dao.Property(2, String.class, "body", false, "BODY");
        public final static de.greenrobot.dao.Property alertAction = new de.greenrobot.dao.Property(3, String.class, "alertAction", false, "ALERT_ACTION");
        public final static de.greenrobot.dao.Property repeatInterval = new de.greenrobot.dao.Property(4, Integer.class, "repeatInterval", false, "REPEAT_INTERVAL");
        public final static de.greenrobot.dao.Property userInfoId = new de.greenrobot.dao.Property(5, String.class, "userInfoId", false, "USER_INFO_ID");
        public final static de.greenrobot.dao.Property userInfoRoute = new de.greenrobot.dao.Property(6, String.class, "userInfoRoute", false, "USER_INFO_ROUTE");
        /**
         * TOPIC_ID is the column added by the version 3 upgrade; rows created before it hold NULL
         * here.
         */
        public final static de.greenrobot.dao.Property topicId = new de.greenrobot.dao.Property(7, String.class, "topicId", false, "TOPIC_ID");
    }

    // Entry points of the DAO base class beside the typed methods below
    @Override
    protected void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        // Refreshes an existing entity in place; every column, the key included, may be NULL and
        // then reads as null.
        entity.setMessageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKind(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLink(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    public WebViewNotificationDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_INFO_ID is UNIQUE, so no two rows can carry the same non-null text value.
        db.execSQL("CREATE TABLE " + constraint + "'WEB_VIEW_NOTIFICATION' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'FIRE_DATE' INTEGER," + // 1: fireDate
                "'BODY' TEXT," + // 2: body
                "'ALERT_ACTION' TEXT," + // 3: alertAction
                "'REPEAT_INTERVAL' INTEGER," + // 4: repeatInterval
                "'USER_INFO_ID' TEXT UNIQUE ," + // 5: userInfoId
                "'USER_INFO_ROUTE' TEXT," + // 6: userInfoRoute
                "'TOPIC_ID' TEXT);");
    }

    protected void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // Clearing first writes NULL for every field skipped below.
        stmt.clearBindings();

        Long id = entity.getMessageId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The entity's userId fills FIRE_DATE at position 2; the local names follow the column
        // names, not the getters.
        Long fireDate = entity.getUserId();
        if (fireDate != null) {
            stmt.bindLong(2, fireDate);
        }

        String body = entity.getNickname();
        if (body != null) {
            stmt.bindString(3, body);
        }

        String alertAction = entity.getAvatar();
        if (alertAction != null) {
            stmt.bindString(4, alertAction);
        }

        // kind is bound as a long into the INTEGER REPEAT_INTERVAL column and read back with
        // getInt.
        Integer repeatInterval = entity.getKind();
        if (repeatInterval != null) {
            stmt.bindLong(5, repeatInterval);
        }

        String userInfoId = entity.getText();
        if (userInfoId != null) {
            stmt.bindString(6, userInfoId);
        }

        String userInfoRoute = entity.getImage();
        if (userInfoRoute != null) {
            stmt.bindString(7, userInfoRoute);
        }

        // link fills TOPIC_ID, the last of the eight positions.
        String topicId = entity.getLink();
        if (topicId != null) {
            stmt.bindString(8, topicId);
        }
    }

    /**
     * Returns the _id value at offset, or null for a NULL column.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity with the same column-to-field order as the in-place readEntity.
     */
    public MessageEntity readEntity(Cursor cursor, int offset) {
        MessageEntity entity = new MessageEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // fireDate
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // body
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alertAction
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // repeatInterval
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userInfoId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userInfoRoute
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // topicId
        );
        return entity;
    }

    /**
     * Stores the SQLite row id into messageId after an insert.
     */
    protected Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        entity.setMessageId(rowId);
        return rowId;
    }

    /**
     * Returns messageId, or null for a null entity.
     */
    public Long getKey(MessageEntity entity) {
        if (entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

}
