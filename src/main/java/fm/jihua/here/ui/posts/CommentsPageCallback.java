/*
 * Applies one page of comments to the fragment's list, which grows upward as earlier pages arrive.
 * It records the page index the server returned, clears the list on page 1, sets the load-more
 * footer from the total page count, then prepends the new comments while skipping ids already
 * listed. On failure the footer returns to load-more so the user can try again, and any server
 * message is shown.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.Comment;
import fm.jihua.here.http.api.CommentsResult;
import fm.jihua.here.utils.ToastUtils;

import java.util.Collections;

class CommentsPageCallback extends BaseCallback<CommentsResult> {

    final PostCommentsFragment fragment;

    CommentsPageCallback(PostCommentsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<CommentsResult> result) {
        if (result.isSuccess()) {
            // Taken from the response, not the request, so the next load-more asks for this value
            // plus one.
            fragment.pageIndex = result.getData().currentPage;
            if (result.getData().currentPage == 1) {
                fragment.commentIds.clear();
                fragment.comments.clear();
            }
            // e.g. page 2 of 3 keeps the load-more row, while page 3 of 3 disables it.
            if (fragment.pageIndex < result.getData().totalPages) {
                fragment.adapter.setLoadMoreState(LoadMoreState.showLoadMore);
            } else {
                fragment.adapter.setLoadMoreState(LoadMoreState.disable);
            }
            // This reverses the response list itself; with the backward loop below, a response [A,
            // B, C] ends up at the top as C, B, A, ahead of the comments already listed.
            Collections.reverse(result.getData().comments);
            for (Comment comment : result.getData().comments) {
                if (comment != null) {
                    comment.isOperable = fragment.post.isOperable;
                }
            }
            // older pages are inserted at the top of the list
            for (int i = result.getData().comments.size() - 1; i >= 0; i--) {
                Comment comment = result.getData().comments.get(i);
                // Ids already listed are skipped, keeping commentIds and comments in step across
                // pages.
                if (comment != null && !fragment.commentIds.contains(comment.id)) {
                    fragment.commentIds.add(comment.id);
                    fragment.comments.add(0, comment);
                }
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.adapter.setLoadMoreState(LoadMoreState.showLoadMore);
            fragment.adapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(result.getErrorMessage())) {
                ToastUtils.showToast(fragment.getActivity(), result.getErrorMessage());
            }
        }
    }
}
