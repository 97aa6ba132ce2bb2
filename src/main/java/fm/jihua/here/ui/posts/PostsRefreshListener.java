/*
 * Pull-to-refresh handler for the posts list: each pull asks the fragment's loader to reload, then
 * logs under the fragment's tag.
 */
package fm.jihua.here.ui.posts;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import fm.jihua.here.utils.Logger;

class PostsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final HerePostsFragment fragment;

    PostsRefreshListener(HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loader.refresh();
        Logger.logTagged(HerePostsFragment.TAG, "onRefresh");
    }
}
