/*
 * Click handler for one group name tab. It jumps the pager to that tab's position without
 * animation, and the pager's change listener then selects the tab when the page changes.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final StickerPagerFragment fragment;
    final int position;

    TabClickListener(StickerPagerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override public void onClick(android.view.View view) {
        fragment.mViewpager.setCurrentItem(position, false);
    }
}
