/*
 * Merges a response of comments into the fragment's shared comment list without offering further
 * pages. Each comment takes the post's operable flag, ids already listed are skipped, new comments
 * are appended in response order, and the post's comment count is raised if the list outgrew it.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.Comment;
import fm.jihua.here.http.api.CommentsResult;

class CommentsFirstPageCallback extends BaseCallback<CommentsResult> {

    final PostCommentsFragment fragment;

    CommentsFirstPageCallback(PostCommentsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<CommentsResult> result) {
        // On failure nothing changes and no message is shown.
        if (result.isSuccess()) {
            // Load-more is turned off here whatever the server says about further pages.
            fragment.adapter.setLoadMoreState(LoadMoreState.disable);
            for (Comment comment : result.getData().comments) {
                if (comment != null) {
                    comment.isOperable = fragment.post.isOperable;
                }
            }
            for (int i = 0; i < result.getData().comments.size(); i++) {
                Comment comment = result.getData().comments.get(i);
                // commentIds and comments are kept in step, so calling this again with the same
                // comments adds no duplicate rows.
                if (comment != null && !fragment.commentIds.contains(comment.id)) {
                    fragment.commentIds.add(comment.id);
                    fragment.comments.add(comment);
                }
            }
            // The count only grows, e.g. a post claiming 3 comments with 5 loaded becomes 5; a
            // larger claimed count is kept.
            if (fragment.post.commentsCount < fragment.comments.size()) {
                fragment.post.commentsCount = fragment.comments.size();
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
