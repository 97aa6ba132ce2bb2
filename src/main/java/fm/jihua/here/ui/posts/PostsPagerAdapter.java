/*
 * Feeds the activity's posts to a ViewPager, building one PostCommentsFragment per position with
 * the activity's location name.
 */
package fm.jihua.here.ui.posts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import fm.jihua.here.http.api.Post;

class PostsPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    final PostCommentsActivity activity;

    public PostsPagerAdapter(PostCommentsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the live list, so the list should change only just before notifyDataSetChanged, as
        // PostsListener does.
        Post post = activity.posts.get(position);
        return PostCommentsFragment.newInstance(post, activity.locationName);
    }

    @Override
    public int getCount() {
        return activity.posts.size();
    }
}
