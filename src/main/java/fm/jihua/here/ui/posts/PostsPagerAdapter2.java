/*
 * Two-page fragment pager adapter for PostsListPagerFragment. Position 0 shows the all-posts
 * fragment and any other position shows the hot-posts fragment.
 */
package fm.jihua.here.ui.posts;

class PostsPagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter {
    final PostsListPagerFragment fragment;

    public PostsPagerAdapter2(PostsListPagerFragment fragment, android.support.v4.app.FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragment = fragment;
    }

    // page fragment for the given position
    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // getCount is 2, so only 0 and 1 are requested, and the fallback serves the hot tab.
        if (position == 0) {
            return fragment.getAllPostsFragment();
        }
        return fragment.getHotPostsFragment();
    }

    // number of pages
    @Override
    public int getCount() {
        return 2;
    }
}
