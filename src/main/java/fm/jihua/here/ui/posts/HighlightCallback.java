/*
 * Relays a tap on the highlight guide to the highlighted view by calling performClick on it, so
 * that view's own click handler runs.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import fm.jihua.here.ui.widget.highlight.HighlightListener;

class HighlightCallback implements HighlightListener {
    final PostViewListener owner;
    final View view;

    HighlightCallback(PostViewListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onHighlightClick() {
        view.performClick();
    }
}
