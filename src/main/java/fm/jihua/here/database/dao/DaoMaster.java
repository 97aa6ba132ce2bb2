/*
 * Registers the two DAO classes for schema version 4 and hands out sessions over one open
 * database, and can create both tables.
 */
package fm.jihua.here.database.dao;

import android.database.sqlite.SQLiteDatabase;

public class DaoMaster extends de.greenrobot.dao.AbstractDaoMaster {

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MessagesDao.createTable(db, ifNotExists);
        WebViewNotificationDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Version 4 must match DaoOpenHelper's version.
        super(db, 4);
        registerDaoClass(MessagesDao.class);
        registerDaoClass(WebViewNotificationDao.class);
    }

    public DaoSession newSession() {
        // Default sessions use session identity scope.
        return new DaoSession(db, de.greenrobot.dao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(de.greenrobot.dao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
