/*
 * Click listener for a load-more row that calls the given LoadMoreAction; when the action is null,
 * a click does nothing.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final PostCommentListAdapter$LoadMoreViewHolder holder;
    final LoadMoreAction listener;

    LoadMoreClickListener(PostCommentListAdapter$LoadMoreViewHolder holder, LoadMoreAction listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override public void onClick(View v) {
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
