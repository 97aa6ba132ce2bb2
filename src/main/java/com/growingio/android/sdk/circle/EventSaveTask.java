/*
 * Uploads an event through EventApi.saveEvent on a background thread and hands the (status, body)
 * pair to onSaveResult on the main thread. Like the chart task, it holds the window weakly and
 * drops the result when cancelled or when the window is gone.
 */
package com.growingio.android.sdk.circle;

import android.os.AsyncTask;
import android.util.Pair;

import java.lang.ref.WeakReference;

class EventSaveTask extends AsyncTask<CircleEvent, Void, Pair> {
    private WeakReference<EventDetailEditWindow> ownerRef;

    public EventSaveTask(EventDetailEditWindow detailEditWindow) {
        ownerRef = new WeakReference<>(detailEditWindow);
    }

    protected Pair requestSave(CircleEvent... params) {
        CircleEvent event = params[0];
        return new EventApi().saveEvent(event);
    }

    protected void onSaveComplete(Pair result) {
        super.onPostExecute(result);
        if (!isCancelled()) {
            EventDetailEditWindow window = ownerRef.get();
            if (window != null) {
                window.onSaveResult(result);
            }
        }
    }

    @Override
    protected Pair doInBackground(CircleEvent... params) {
        return requestSave(params);
    }

    @Override
    protected void onPostExecute(Pair pair) {
        onSaveComplete(pair);
    }
}
