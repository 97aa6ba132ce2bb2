/*
 * Starts paging the posts list when its last item becomes visible, showing a loading footer and
 * locking scroll in the host activity, which must be a BaseActivity.
 */
package fm.jihua.here.ui.posts;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.ui.widget.ViewState;
import fm.jihua.here.utils.Logger;

class PostsLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final HerePostsFragment fragment;

    PostsLoadMoreListener(HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onLastItemVisible() {
        // Loads only when the footer is idle (gone), the list is non-empty and the loader reports
        // more pages; a loading footer blocks repeat triggers. Removing before adding keeps
        // exactly one footer attached.
        if (fragment.footerView.getStatus() == ViewState.gone && fragment.postList.size() > 0 && fragment.loader.hasMore()) {
            Logger.logTagged(HerePostsFragment.TAG, "last five item visible");
            ((ListView) fragment.mListView.getRefreshableView()).removeFooterView(fragment.footerView);
            ((BaseActivity) fragment.getActivity()).setScrollLocked(true);
            fragment.footerView.setStatus(ViewState.loading);
            ((ListView) fragment.mListView.getRefreshableView()).addFooterView(fragment.footerView);
            fragment.loader.loadNextPage();
        }
    }
}
