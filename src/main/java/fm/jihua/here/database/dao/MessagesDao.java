package fm.jihua.here.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class MessagesDao extends b.a.a.a_2 {

    public static final String TABLENAME = "MESSAGES";

    public static class Properties {
        public final static b.a.a.g id = new b.a.a.g(0, Long.class, "id", true, "ID");

        public final static b.a.a.g pushId = new b.a.a.g(1, String.class, "pushId", false, "PUSH_ID");
        public final static b.a.a.g pushMessage = new b.a.a.g(2, String.class, "pushMessage", false, "PUSH_MESSAGE");
        public final static b.a.a.g route = new b.a.a.g(3, String.class, "route", false, "ROUTE");
        public final static b.a.a.g type = new b.a.a.g(4, String.class, "type", false, "TYPE");
        public final static b.a.a.g content = new b.a.a.g(5, String.class, "content", false, "CONTENT");
        public final static b.a.a.g createAt = new b.a.a.g(6, Long.class, "createAt", false, "CREATE_AT");
        public final static b.a.a.g isRead = new b.a.a.g(7, Boolean.class, "isRead", false, "IS_READ");
        public final static b.a.a.g title = new b.a.a.g(8, String.class, "title", false, "TITLE");
        public final static b.a.a.g snapshot = new b.a.a.g(9, String.class, "snapshot", false, "SNAPSHOT");
        public final static b.a.a.g unreadCount = new b.a.a.g(10, int.class, "unreadCount", false, "UNREAD_COUNT");
    }

    // Untyped entry points of the DAO base class, forwarding to the typed methods below
    @Override
    public Object a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((NotificationEntity) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (NotificationEntity) entity);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object h(Object entity) {
        return getKey((NotificationEntity) entity);
    }

    public MessagesDao(b.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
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
        stmt.clearBindings();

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

        stmt.bindLong(11, entity.getStatus());
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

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

    protected Long updateKeyAfterInsert(NotificationEntity entity, long rowId) {
        entity.setNotificationId(rowId);
        return rowId;
    }

    public Long getKey(NotificationEntity entity) {
        if (entity != null) {
            return entity.getNotificationId();
        } else {
            return null;
        }
    }

}
