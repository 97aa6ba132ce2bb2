/*
 * Builds the map of query parameters that goes out with API requests: the login token when there
 * is one, cached coordinates, app and device details, a request timestamp, the scheme string, and
 * optional key-location values. The three fields have no initializer here and are filled by
 * CommonParamsInjector before buildParams can be used. ParamsInterceptor calls buildParams on
 * every intercepted request, so each request gets a new map with values read at that moment.
 */
package fm.jihua.here.http;

import android.os.Build;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.StateHolder;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.utils.DeviceUtils;
import fm.jihua.here.utils.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    StateHolder settings;
    HereApp app;
    BaiduLocator location;

    public Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The token is left out entirely, rather than sent empty, when the app returns null or an
        // empty string.
        String token = app.getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        // Coordinates come from the locator's cached values, so no new location fix is requested
        // while a request is being built.
        params.put("lat", location.getCachedLatitude());
        params.put("lon", location.getCachedLongitude());

        params.put("device_type", "android");
        params.put("version", DisplayUtils.getVersionName(HereApp.getInstance()));
        // request time in seconds, with the milliseconds as fraction
        String timeString = String.valueOf(System.currentTimeMillis());
        // Splits the millisecond count before its last three digits: 1234567890123 gives f =
        // "1234567890" and z = "123", so the value sent is "1234567890.123".
        String f = timeString.substring(0, timeString.length() - 3);
        String z = timeString.substring(timeString.length() - 3);
        String format = f + "." + z;
        params.put("request_time", format);
        params.put("device_model", Build.MODEL);
        params.put("device_sdk", Build.VERSION.SDK_INT + "");
        params.put("device_sdk_release", Build.VERSION.RELEASE);
        params.put("device_token", DeviceUtils.getDeviceUniqueId(HereApp.getInstance()));
        params.put("scheme", app.getString(R.string.scheme));
        // The flag is only added when connected; otherwise the key is absent rather than sent as
        // "false".
        if (settings.isConnected()) {
            params.put("use_bound_key_location", "true");
        }

        String keyLocationId = AppPrefs.getKeyLocationId();

        // A null or empty stored id leaves the key out of the map.
        if (!TextUtils.isEmpty(keyLocationId)) {
            params.put("key_location_id", keyLocationId);
        }

        return params;
    }
}
