/*
 * Starts loading the next comment page: the footer switches to its loading state and is redrawn
 * before the request for pageIndex + 1 is made.
 */
package fm.jihua.here.ui.posts;

class LoadMoreListener implements LoadMoreAction {

    final PostCommentsFragment fragment;

    LoadMoreListener(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.adapter.setLoadMoreState(LoadMoreState.loading);
        fragment.adapter.notifyDataSetChanged();
        fragment.loadComments(fragment.pageIndex + 1);
    }
}
