/*
 * Wraps a caller's scroll listener on a pull-to-refresh list. Picasso pauses image loads tagged
 * with the activity while the list scrolls and resumes them when it is idle. Each scroll position
 * is turned into coarse signals for BaseActivity.applyScrollDelta, reading and updating the
 * activity's lastScrollPosition. Each call is then forwarded to the wrapped listener, if there is
 * one.
 */
package fm.jihua.here.base;

import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

class ScrollListener implements AbsListView.OnScrollListener {
    final BaseActivity activity;
    final AbsListView.OnScrollListener listener;
    final PullToRefreshListView pullToRefreshView;
    final boolean refreshable;

    ScrollListener(BaseActivity activity, AbsListView.OnScrollListener listener, PullToRefreshListView pullToRefreshView, boolean refreshable) {
        this.activity = activity;
        this.listener = listener;
        this.pullToRefreshView = pullToRefreshView;
        this.refreshable = refreshable;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            Picasso.with(activity).resumeTag(activity);
        } else {
            Picasso.with(activity).pauseTag(activity);
        }
        if (listener != null) {
            listener.onScrollStateChanged(absListView, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int current = firstVisibleItem - ((ListView) pullToRefreshView.getRefreshableView()).getHeaderViewsCount();
        // First argument to applyScrollDelta: 0 within the first four rows (current 0 to 3),
        // otherwise Integer.MAX_VALUE.
        int delta = current <= 3 ? 0 : Integer.MAX_VALUE;
        // Example: with 20 items, first visible 15 and 4 visible, the sum is 19, which is above
        // 17, so the end case applies.
        if (refreshable && !activity.scrollLocked && firstVisibleItem + visibleItemCount <= totalItemCount && firstVisibleItem + visibleItemCount > totalItemCount - 3) {
            // near the end of the list the bars are kept shown
            delta = 0;
        }
        // Direction from the row change: moving back to an earlier row gives MIN_VALUE (for
        // example 5 to 4), forward gives MAX_VALUE, and the same row gives 0.
        activity.applyScrollDelta(delta, activity.lastScrollPosition - current > 0 ? Integer.MIN_VALUE : activity.lastScrollPosition != current ? Integer.MAX_VALUE : 0);
        activity.lastScrollPosition = current;
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
