/*
 * Page change listener for the posts pager in PostsListPagerFragment. On scroll and selection it
 * relays the event to the fragment's pagerHost when one is set. On each selection it also records
 * an analytics page end, page start and list view. When scrolling settles, it moves the activity's
 * scroll listener onto the visible tab's list and detaches it from the other tab's list.
 */
package fm.jihua.here.ui.posts;

import android.support.v4.view.ViewPager;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.base.BaseActivity;

class PostsPagerPageListener implements ViewPager.OnPageChangeListener {
    final PostsListPagerFragment fragment;

    PostsPagerPageListener(PostsListPagerFragment fragment){this.fragment = fragment;}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(fragment.pagerHost != null) {
            fragment.pagerHost.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        if(fragment.pagerHost != null) {
            fragment.pagerHost.onPageSelected(position);
        }
        // The two calls always get opposite flags: selecting page 1 passes false to pageEnd and
        // true to pageStart, and page 0 the reverse.
        AnalyticsHelper.pageEnd(AnalyticsHelper.buildListName(fragment.topic, fragment.keyLocation, position == 0, fragment.appSession.isConnected()));
        AnalyticsHelper.pageStart(AnalyticsHelper.buildListName(fragment.topic, fragment.keyLocation, position == 1, fragment.appSession.isConnected()));
        // The hot flag here is read from the pager's current item rather than from the position
        // argument.
        AnalyticsHelper.trackPostList(fragment.getActivity(), fragment.topic, fragment.keyLocation, fragment.mViewpager.getCurrentItem() == 1, fragment.appSession.isConnected());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // once the pager is idle, only the visible list drives the activity's scroll listener
        if(state == 0){
            android.support.v4.app.FragmentActivity transparentActivity = fragment.getActivity();
            // bindScrollListener exists only on BaseActivity, so any other host activity skips
            // rebinding.
            if(transparentActivity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) transparentActivity;
                // On page 0, the list from getFragmentForTab(true) is detached and the one from
                // getFragmentForTab(false) is bound; page 1 does the opposite. Each list view is
                // null-checked before use.
                if(fragment.mViewpager.getCurrentItem() == 0) {
                    if(fragment.getFragmentForTab(true).getListView() != null) {
                        fragment.getFragmentForTab(true).getListView().setOnScrollListener(null);
                    }
                    if(fragment.getFragmentForTab(false).getListView() != null) {
                        baseActivity.bindScrollListener(fragment.getFragmentForTab(false).getListView(), fragment.getFragmentForTab(false).getScrollListener(), true);
                    }
                } else {
                    if(fragment.getFragmentForTab(false).getListView() != null) {
                        fragment.getFragmentForTab(false).getListView().setOnScrollListener(null);
                    }
                    if(fragment.getFragmentForTab(true).getListView() != null) {
                        baseActivity.bindScrollListener(fragment.getFragmentForTab(true).getListView(), fragment.getFragmentForTab(true).getScrollListener(), true);
                    }
                }
            }
        }
    }
}
