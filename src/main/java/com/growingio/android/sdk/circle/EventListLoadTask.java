/*
 * Loads chart data for an event off the main thread through EventApi.fetchChartData and passes the
 * JSON array to loadChartData on the main thread. The window is held weakly, so a pending request
 * does not keep it alive. Delivery is skipped if the task was cancelled or the window was
 * collected, and only the first event argument is used.
 */
package com.growingio.android.sdk.circle;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

class EventListLoadTask extends AsyncTask<CircleEvent, Void, JSONArray> {
    private WeakReference<EventDetailEditWindow> ownerRef;

    public EventListLoadTask(EventDetailEditWindow detailEditWindow) {
        ownerRef = new WeakReference<>(detailEditWindow);
    }

    protected JSONArray fetchEvents(CircleEvent... params) {
        CircleEvent event = params[0];
        return new EventApi().fetchChartData(event);
    }

    protected void onEventsFetched(JSONArray jsonArray) {
        super.onPostExecute(jsonArray);
        if (!isCancelled()) {
            EventDetailEditWindow window = ownerRef.get();
            if (window != null) {
                window.loadChartData(jsonArray);
            }
        }
    }

    @Override
    protected JSONArray doInBackground(CircleEvent... params) {
        return fetchEvents(params);
    }

    @Override
    protected void onPostExecute(JSONArray jsonArray) {
        onEventsFetched(jsonArray);
    }
}
