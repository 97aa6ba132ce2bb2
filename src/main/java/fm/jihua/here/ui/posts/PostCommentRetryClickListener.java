/*
 * Retry click handler that forwards to the adapter's commentListener, which must be set before any
 * click arrives.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

class PostCommentRetryClickListener implements View.OnClickListener {
    final PostCommentListAdapter adapter;

    PostCommentRetryClickListener(PostCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.commentListener.onCommentAction();
    }
}
