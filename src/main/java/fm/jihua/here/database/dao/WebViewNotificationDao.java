package fm.jihua.here.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class WebViewNotificationDao extends b.a.a.a_2 {

    public static final String TABLENAME = "WEB_VIEW_NOTIFICATION";

    public static class Properties {
        public final static b.a.a.g id = new b.a.a.g(0, Long.class, "id", true, "_id");
        public final static b.a.a.g fireDate = new b.a.a.g(1, Long.class, "fireDate", false, "FIRE_DATE");
        public final static b.a.a.g body = new b.a.a.g(2, String.class, "body", false, "BODY");
        public final static b.a.a.g alertAction = new b.a.a.g(3, String.class, "alertAction", false, "ALERT_ACTION");
        public final static b.a.a.g repeatInterval = new b.a.a.g(4, Integer.class, "repeatInterval", false, "REPEAT_INTERVAL");
        public final static b.a.a.g userInfoId = new b.a.a.g(5, String.class, "userInfoId", false, "USER_INFO_ID");
        public final static b.a.a.g userInfoRoute = new b.a.a.g(6, String.class, "userInfoRoute", false, "USER_INFO_ROUTE");
        public final static b.a.a.g topicId = new b.a.a.g(7, String.class, "topicId", false, "TOPIC_ID");
    }

    // Untyped entry points of the DAO base class, forwarding to the typed methods below
    @Override
    public Object a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((MessageEntity) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (MessageEntity) entity);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object h(Object entity) {
        return getKey((MessageEntity) entity);
    }

    public WebViewNotificationDao(b.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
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
        stmt.clearBindings();

        Long id = entity.getMessageId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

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

        String topicId = entity.getLink();
        if (topicId != null) {
            stmt.bindString(8, topicId);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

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

    protected Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        entity.setMessageId(rowId);
        return rowId;
    }

    public Long getKey(MessageEntity entity) {
        if (entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

}
