/*
 * Forwards each page change of the sticker ViewPager to the pager fragment's selectTab, so the
 * highlighted name tab follows swipes; scroll callbacks are ignored.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final StickerPagerFragment fragment;

    PageChangeListener(StickerPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override public void onPageScrollStateChanged(int state) {}

    @Override public void onPageSelected(int position) {
        fragment.selectTab(position);
    }
}
