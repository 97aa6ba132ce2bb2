package fm.jihua.here.database.dao;

import android.database.sqlite.SQLiteDatabase;

public class DaoMaster extends b.a.a.b_2 {

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MessagesDao.createTable(db, ifNotExists);
        WebViewNotificationDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, 4);
        a(MessagesDao.class);
        a(WebViewNotificationDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(a, b.a.a.a.d_2.Session, c);
    }
}
