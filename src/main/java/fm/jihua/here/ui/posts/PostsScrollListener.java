/*
 * Watches the fragment's list scroll and, while the fragment's shownToday flag is false, calls the
 * API service's markEdau and logs the position on each scroll event where the first visible row is
 * at least ten items past the headers.
 */
package fm.jihua.here.ui.posts;

import android.widget.AbsListView;
import android.widget.ListView;

import fm.jihua.here.utils.Logger;

class PostsScrollListener implements AbsListView.OnScrollListener {
    final HerePostsFragment fragment;

    PostsScrollListener(final HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    @Override
    public void onScroll(final AbsListView view, int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        if (!fragment.shownToday) {
            if (fragment.mListView != null && fragment.mListView.getRefreshableView() != null) {
                // Header rows are subtracted; for example, first visible position 12 with 2
                // headers gives 10, which meets the threshold.
                final int position = ((ListView) fragment.mListView.getRefreshableView()).getFirstVisiblePosition() - ((ListView) fragment.mListView.getRefreshableView()).getHeaderViewsCount();
                if (position >= 10) {
                    fragment.apiService.markEdau();
                    Logger.logTagged("mark_edau","list position "+position);
                }
            }
        }
    }
}
