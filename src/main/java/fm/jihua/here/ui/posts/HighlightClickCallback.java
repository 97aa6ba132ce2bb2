/*
 * Listener handed to the highlight guide that replays a click on the surrounded view, so tapping
 * the highlight acts like tapping the view.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import fm.jihua.here.ui.widget.highlight.HighlightListener;

class HighlightClickCallback implements HighlightListener {
    final View view;
    final HerePostsViewCallback owner;

    HighlightClickCallback(HerePostsViewCallback owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override public void onHighlightClick() {
        view.performClick();
    }
}
