/*
 * Makes three calls against an events endpoint: listing events, fetching chart data for one event,
 * and creating or updating an event. Each request goes through getApiClient(), whose request
 * returns a raw Pair of status code and body bytes. A 200 body is decoded as UTF-8 text and parsed
 * as a JSON array. Because getApiClient() is a package-private instance method, a subclass in this
 * package can supply a different client.
 */
package com.growingio.android.sdk.circle;

import android.util.Pair;

import com.growingio.android.sdk.utils.Logger;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class EventApi {
    private static final String LOG_TAG = "GrowingIO.EventApi";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The system property is read on every call, so changing growingio.host affects the next
     * request without rebuilding anything.
     */
    static String getHost() {
        return System.getProperty("growingio.host", "https://www.sdk-vendor.example");
    }

    ApiClient getApiClient() {
        return ApiClient.getInstance();
    }

    List fetchEvents() {
        List events = new ArrayList();
        Pair response = getApiClient().request(getHost() + "/mobile/events", "GET", null);
        // The raw Pair's first element is unboxed to int; any status other than 200 returns the
        // still-empty list.
        if ((int) response.first == 200) {
            try {
                JSONArray array = new JSONArray(new String((byte[]) response.second, UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    events.add(new CircleEvent(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.log(LOG_TAG, "parse events error", e);
            }
        }
        return events;
    }

    JSONArray fetchChartData(CircleEvent event) {
        Pair response = getApiClient().request(getHost() + "/mobile/events/chart", "POST",
                event.toJsonString().getBytes(UTF_8));
        // A null result means either a non-200 status or a body that is not a JSON array.
        if ((int) response.first != 200) {
            return null;
        }
        try {
            return new JSONArray(new String((byte[]) response.second, UTF_8));
        } catch (JSONException e) {
            Logger.log(LOG_TAG, "parse chart data error", e);
            return null;
        }
    }

    Pair saveEvent(CircleEvent event) {
        byte[] body = event.toString().getBytes(UTF_8);
        // An event with no id, or an empty one, is created with POST to the collection. Otherwise
        // it is updated with PUT to its own path; for example, id "42" goes to /mobile/events/42.
        if (event.id == null || event.id.isEmpty()) {
            return getApiClient().request(getHost() + "/mobile/events", "POST", body);
        }
        return getApiClient().request(getHost() + "/mobile/events/" + event.id, "PUT", body);
    }
}
