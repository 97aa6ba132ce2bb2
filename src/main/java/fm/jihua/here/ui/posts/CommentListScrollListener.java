/*
 * Reacts to scroll-state changes of the comment list. A finger-driven scroll hides the soft
 * keyboard, and Picasso requests tagged with the hosting activity are paused during any scrolling
 * and resumed once the list settles.
 */
package fm.jihua.here.ui.posts;

import android.widget.AbsListView;

import com.squareup.picasso.Picasso;

import fm.jihua.here.R;
import fm.jihua.here.utils.DisplayUtils;

class CommentListScrollListener implements AbsListView.OnScrollListener {
    final PostCommentsFragment fragment;

    CommentListScrollListener(PostCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            // Only a touch scroll hides the keyboard; a fling does not, though it still pauses
            // images below.
            DisplayUtils.hideKeyboard(fragment.getActivity().findViewById(R.id.activity_posts_detail_root));
        }
        // only load images while the list is idle
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            Picasso.with(fragment.getActivity()).resumeTag(fragment.getActivity());
        } else {
            // Touch scrolls and flings both pause; resuming only affects requests tagged with this
            // same activity object.
            Picasso.with(fragment.getActivity()).pauseTag((Object) fragment.getActivity());
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
