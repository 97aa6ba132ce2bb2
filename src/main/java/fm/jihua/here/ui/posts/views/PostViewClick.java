/*
 * Click listener that passes the post view's current post to its listener's onPostClick, and does
 * nothing until both the post and the listener are set.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

class PostViewClick implements View.OnClickListener {
    final PostView view;

    PostViewClick(final PostView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.post != null && view.listener != null) {
            view.listener.onPostClick(view.post);
        }
    }
}
