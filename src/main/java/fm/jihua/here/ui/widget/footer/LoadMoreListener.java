/*
 * Callback that the default load-more footer invokes when the next page should be fetched.
 */
package fm.jihua.here.ui.widget.footer;

public interface LoadMoreListener {
    void onLoadMore();
}
