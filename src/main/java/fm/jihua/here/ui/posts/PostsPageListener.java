/*
 * Callback for a pager's page scroll offsets and its page selection.
 */
package fm.jihua.here.ui.posts;

public interface PostsPageListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
