/*
 * Fetches events off the main thread, then back on the main thread replaces EventManager's list,
 * clears its loading flag, sets loaded and notifies its listener.
 */
package com.growingio.android.sdk.circle;

import android.os.AsyncTask;

import java.util.List;

class EventLoadTask extends AsyncTask<Void,Void,List>{

    final EventManager manager;

    EventLoadTask(EventManager manager){
        this.manager = manager;
    }
    @Override
    protected List doInBackground(Void... params) {
        return new EventApi().fetchEvents();
    }

    @Override
    protected void onPostExecute(List list) {
        super.onPostExecute(list);
        manager.events.clear();
        manager.events.addAll(list);
        manager.loaded = true;
        manager.loading = false;
        if(manager.listener != null){
            manager.listener.onEventsLoaded();
        }
    }
}
