/*
 * Posted by StickerPagerFragment.scrollToTab to smoothly scroll the name strip so the given tab
 * sits centered, then clears the fragment's pending-runnable reference.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.view.View;

class ScrollToTabRunnable implements Runnable {
    final StickerPagerFragment fragment;
    final View view;

    ScrollToTabRunnable(StickerPagerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    // Centers the tab in the scroll view.
    @Override public void run() {
        // Example: a strip 400 wide and a tab at left 500 that is 100 wide give 500 - (400 - 100)
        // / 2 = 350.
        int scrollPos = view.getLeft() - (fragment.mHsStickerName.getWidth() - view.getWidth()) / 2;
        fragment.mHsStickerName.smoothScrollTo(scrollPos, 0);
        fragment.scrollRunnable = null;
    }
}
