/*
 * Keeps PostCommentsActivity in step with its ViewPager. Any scroll while the keyboard is up hides
 * it. Selecting a page makes it the current post, clears the reply target, avatar, indent and
 * text, then rebinds the post.
 */
package fm.jihua.here.ui.posts;

import android.support.v4.view.ViewPager;

import fm.jihua.here.http.api.Post;
import fm.jihua.here.utils.DisplayUtils;

class PostPageChangeListener implements ViewPager.OnPageChangeListener {
    final PostCommentsActivity activity;

    PostPageChangeListener(PostCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (activity.keyboardShown) {
            DisplayUtils.hideKeyboard(activity.mEditComment);
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.postIndex = position;
        Post post = activity.posts.get(position);
        activity.selectedComment = null;
        activity.avatarUrl = null;
        activity.mEditComment.setIndent(0);
        activity.mEditComment.setText(null);
        activity.bindPost(post, activity.selectedComment);
        // The next page loads only when a list state exists with more pages, the selected page is
        // the last loaded one, and that index was not already requested; pendingIndex blocks a
        // repeat request when the same last page is selected again.
        if (activity.postListState != null && activity.postListState.hasMore() && activity.pendingIndex != position && position == activity.posts.size() - 1) {
            activity.pendingIndex = position;
            activity.postListState.loadNextPage();
        }
    }
}
