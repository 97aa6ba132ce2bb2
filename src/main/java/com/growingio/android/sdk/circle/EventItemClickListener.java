/*
 * Maps a tapped row of the element list back to its (path, view) pair and opens the editor for it.
 * Positions line up because showElementList builds the rows in elementPairs order, and the view's
 * current content prefills the form.
 */
package com.growingio.android.sdk.circle;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.util.ViewNames;

class EventItemClickListener implements AdapterView.OnItemClickListener {
    final EventDetailEditWindow owner;

    EventItemClickListener(EventDetailEditWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View itemView, int position, long id) {
        Pair pair = (Pair) this.owner.elementPairs.get(position);
        String viewPath = (String) pair.first;
        View view = (View) pair.second;
        String content = ViewNames.getViewContent(view);
        this.owner.openEditor(viewPath, view, content);
    }
}
