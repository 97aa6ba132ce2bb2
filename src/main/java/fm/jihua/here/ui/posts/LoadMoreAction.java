/*
 * Callback invoked by LoadMoreClickListener when its load-more view is clicked.
 */
package fm.jihua.here.ui.posts;

public interface LoadMoreAction {
    public void onLoadMore();
}
