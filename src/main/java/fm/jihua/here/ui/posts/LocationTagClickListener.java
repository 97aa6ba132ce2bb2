/*
 * Click listener bound to one LocationTag row. A click passes that tag's name and coordinates to
 * the adapter's listener, read at click time, and does nothing if none is set.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import fm.jihua.here.http.api.LocationTag;

class LocationTagClickListener implements View.OnClickListener {
    final LocationTagListAdapter adapter;
    final LocationTag tag;

    LocationTagClickListener(LocationTagListAdapter adapter, LocationTag tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onLocationPicked(tag.name, tag.lat, tag.lon);
        }
    }
}
