/*
 * Opens a database at schema version 4 and creates all tables on a fresh one; subclasses supply
 * onUpgrade.
 */
package fm.jihua.here.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DaoOpenHelper extends SQLiteOpenHelper {

    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 4");
        // Passing false makes the CREATE fail if a table already exists.
        DaoMaster.createAllTables(db, false);
    }
}
