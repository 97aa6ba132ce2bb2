/*
 * Click listener that sends the post's location tag to the view's listener, and skips the call
 * when the post, the listener or the tag is null.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

class PostViewLocationClick implements View.OnClickListener {

    final PostView view;

    PostViewLocationClick(final PostView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.post != null && view.listener != null && view.post.locationTag != null) {
            view.listener.onLocationClick(view.post.locationTag);
        }
    }
}
