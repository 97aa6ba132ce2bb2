/*
 * Static helpers over one private SharedPreferences file named "config", reached through the
 * application instance. The file holds feature flags, the selected key location as JSON, the login
 * token and a few single values. Every setter opens its own editor and commits synchronously, so
 * the next getter reads the new value once the setter returns. Readers fall back to a default when
 * a key is absent: true for flags, null for strings and 0 for the comments count.
 */
package fm.jihua.here.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.utils.GsonHolder;

@SuppressLint("CommitPrefEdits")
public class AppPrefs {

    public static final String KEY_KEY_LOCATION = "key_location";
    public static final String KEY_LAST_LOCATION = "last_location";
    public static final String KEY_TOKEN = "token";
    private static final String KEY_ENTER_POST_COMMENTS_COUNT = "enter_post_comments_count";
    private static final String KEY_NAME_COLOR = "name_color";
    private static final String PREF_STORE_NAMES = "config";
    private static final boolean DEFAULT_ENABLED = true;

    /**
     * Needs HereApp.onCreate to have run, since the instance dereferenced here is assigned there;
     * an earlier call fails with a NullPointerException.
     */
    public static SharedPreferences getPrefs() {
        return HereApp.getInstance().getSharedPreferences(PREF_STORE_NAMES, Context.MODE_PRIVATE);
    }

    // ------------------------ disable flags ------------------------
    public static boolean isEnabled(String flag) {
        // Flags are on until disabled: an absent key reads as true, so only disableFlag, or
        // setBoolean on the same key, changes the answer.
        return getPrefs().getBoolean(flag, DEFAULT_ENABLED);
    }

    @SuppressLint("CommitPrefEdits")
    public static void disableFlag(String flag) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(flag, false);
        editor.commit();
    }

    // ------------------------ key_location ------------------------
    public static KeyLocation getKeyLocation() {
        // Stored as Gson JSON. A missing or empty entry returns null without parsing.
        // setKeyLocation(null) stores the text "null", which Gson parses back to null, so that
        // case also returns null.
        String keyLocationJson = getPrefs().getString(KEY_KEY_LOCATION, null);
        if (!TextUtils.isEmpty(keyLocationJson)) {
            KeyLocation keyLocation = GsonHolder.getGson().fromJson(keyLocationJson, KeyLocation.class);
            if (keyLocation != null) {
                return keyLocation;
            }
        }
        return null;
    }

    public static String getKeyLocationName() {
        KeyLocation keyLocation = getKeyLocation();
        // Each call re-reads and re-parses the stored JSON, and returns null when no key location
        // is stored.
        return keyLocation != null ? keyLocation.name : null;
    }

    public static String getKeyLocationId() {
        KeyLocation keyLocation = getKeyLocation();
        return keyLocation != null ? keyLocation.id : null;
    }

    public static void clearKeyLocation() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(KEY_KEY_LOCATION);
        editor.commit();
    }

    public static void setKeyLocation(KeyLocation keyLocation) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(KEY_KEY_LOCATION, GsonHolder.getGson().toJson(keyLocation));
        editor.commit();
    }

    // ------------------------ string value ------------------------
    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key) {
        return getPrefs().getString(key, null);
    }


    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The caller chooses the default here, unlike isEnabled, which always falls back to true.
     */
    public static boolean getBoolean(String key, boolean defaultVal) {
        return getPrefs().getBoolean(key, defaultVal);
    }

    public static void setPostCommentsCount(int postCommentsCount) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(KEY_ENTER_POST_COMMENTS_COUNT, postCommentsCount);
        editor.commit();
    }

    public static int getPostCommentsCount() {
        // Reads 0 when the count was never stored.
        return getPrefs().getInt(KEY_ENTER_POST_COMMENTS_COUNT, 0);
    }

    public static void setNameColor(String nameColor) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(KEY_NAME_COLOR, nameColor);
        editor.commit();
    }

    public static String getNameColor() {
        return getPrefs().getString(KEY_NAME_COLOR, null);
    }
}
