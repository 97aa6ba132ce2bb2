/*
 * Keeps string values by key in a single table of a separate SQLite database named persistence,
 * with objects stored as Gson JSON. One shared instance comes from getInstance, and its
 * constructor opens the writable database at once, which creates the table on first run. putString
 * updates the row for a key if hasKey finds one and inserts otherwise. getString and getObject
 * read the value back, and getObject returns null for a missing or empty value. SQL errors in
 * writes are logged, not thrown.
 */
package fm.jihua.here.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.utils.GsonHolder;
import fm.jihua.here.utils.Logger;

import java.lang.reflect.Type;

public class PersistenceDbHelper extends SQLiteOpenHelper {
    Context context;
    static PersistenceDbHelper instance;
    private SQLiteDatabase database;
    private final String tag = getClass().getSimpleName();

    public PersistenceDbHelper(Context context) {
        // Version 1 with no upgrade steps; raising it would call the empty onUpgrade.
        super(context, "persistence", null, 1);
        this.context = context;
        // Holds one writable connection for the helper's lifetime, used by every read and write
        // below.
        this.database = getWritableDatabase();
    }

    public static PersistenceDbHelper getInstance() {
        return getInstance(HereApp.getInstance());
    }

    /**
     * Double-checked creation; the Context of the first caller is the one kept, and the contexts
     * of later callers are ignored.
     */
    public static PersistenceDbHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (PersistenceDbHelper.class) {
                if (null == instance) {
                    instance = new PersistenceDbHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            // KEY has no UNIQUE constraint, so one row per key depends on putString checking
            // hasKey first. Column names are case-insensitive in SQLite, so the lowercase key and
            // value in later queries refer to these.
            String sql = "CREATE TABLE IF NOT EXISTS persistence(" +
                    "ID INTEGER PRIMARY KEY, KEY TEXT, VALUE TEXT);";
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.logVerboseTagged(tag, "Error creating tables and debug data" + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void putString(String key, String value) {
        try {
            // Chooses update or insert from a separate existence query.
            if (hasKey(key)) {
                database.execSQL("UPDATE persistence set value = ? where key = ? ;", new Object[]{value, key});
            } else {
                database.execSQL("INSERT INTO persistence(key, value)  VALUES(?, ?);", new Object[]{key, value});
            }
        } catch (SQLException e) {
            Logger.logError(tag, e.getMessage(), e);
        }
    }

    public <T> void putObject(String key, T value) {
        Gson gson = GsonHolder.getGson();
        // Gson writes a null value as the text null, which getObject parses back to null.
        String jsonString = gson.toJson(value);
        putString(key, jsonString);
    }

    private boolean hasKey(String key) {
        // A failed query reports the key as absent, so putString falls back to an insert.
        boolean hasKey = true;
        Cursor cursor;
        try {
            cursor = database.rawQuery("SELECT key FROM persistence where KEY = ? ", new String[]{key});
            hasKey = cursor.getCount() > 0;
        } catch (SQLException e) {
            hasKey = false;
            Logger.logError(tag, e.getMessage(), e);
            return hasKey;
        }
        try {
            cursor.close();
        } catch (SQLException e) {
            Logger.logError(tag, e.getMessage(), e);
        }
        return hasKey;
    }


    public String getString(String key) {
        String value = null;
        Cursor cursor = database.rawQuery("SELECT VALUE FROM persistence where key = ?", new String[]{key});
        try {
            if (cursor.getCount() > 0) {
                // If several rows share the key, the last row of the result is returned.
                cursor.moveToLast();
                value = cursor.getString(0);
            }
        } catch (SQLException e) {
            Logger.logError(tag, "Exception", e);
        } finally {
            cursor.close();
        }
        return value;
    }

    public <T> T getObject(String key, Type type) {
        Gson gson = GsonHolder.getGson();
        T t = null;
        String jsonString = getString(key);
        // A missing key, a null value or an empty string all give null without calling Gson.
        if (!TextUtils.isEmpty(jsonString)) {
            t = gson.fromJson(jsonString, type);
        }
        return t;
    }

}
