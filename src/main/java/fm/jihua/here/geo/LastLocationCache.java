/*
 * Persists the most recent fix in a private preferences file named by AppPrefs.KEY_LAST_LOCATION,
 * separate from the main config file. Latitude and longitude are stored as strings, together with
 * the save time. A fix is valid for 15 minutes, and only when both coordinates are present and not
 * "0.0". clear invalidates the fix by zeroing the time.
 */
package fm.jihua.here.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import fm.jihua.here.app.AppPrefs;

public class LastLocationCache {

    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    public static final String KEY_UPDATE_TIME = "update_time";

    Context context;

    /**
     * Age limit: a fix saved at time t is valid at t+14 min and invalid from exactly t+15 min,
     * because the check below uses >=.
     */
    private long validityMillis = TimeUnit.MINUTES.toMillis(15);

    public boolean hasValidLocation() {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.KEY_LAST_LOCATION, Context.MODE_PRIVATE);
        // A missing time reads as 0, which makes the age huge, so a cache that was never saved is
        // invalid.
        if (now - prefs.getLong(KEY_UPDATE_TIME, 0) >= validityMillis) {
            return false;
        }

        String lat = prefs.getString(KEY_LAT, null), lon = prefs.getString(KEY_LON, null);
        // A 0.0 coordinate is treated as missing.
        if (TextUtils.isEmpty(lat) || "0.0".equals(lat) || TextUtils.isEmpty(lon) || "0.0".equals(lon)) {
            return false;
        }

        return true;
    }

    public void save(double latitude, double longitude) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppPrefs.KEY_LAST_LOCATION, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_LAT, Double.toString(latitude));
        editor.putString(KEY_LON, Double.toString(longitude));
        editor.putLong(KEY_UPDATE_TIME, System.currentTimeMillis());
        editor.commit();
    }

    public String getLatitude() {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.KEY_LAST_LOCATION, Context.MODE_PRIVATE);
        String result = prefs.getString(KEY_LAT, null);
        // Falls back to "0.0" when absent, the same value hasValidLocation rejects.
        return TextUtils.isEmpty(result) ? "0.0" : result;
    }

    public String getLongitude() {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.KEY_LAST_LOCATION, Context.MODE_PRIVATE);
        String result = prefs.getString(KEY_LON, null);
        return TextUtils.isEmpty(result) ? "0.0" : result;
    }

    public void clear() {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppPrefs.KEY_LAST_LOCATION, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_LAT);
        editor.remove(KEY_LON);
        // apply writes asynchronously, unlike save's commit. Zeroing the time makes the fix
        // invalid even without the removed coordinates.
        editor.putLong(KEY_UPDATE_TIME, 0).apply();
    }
}
