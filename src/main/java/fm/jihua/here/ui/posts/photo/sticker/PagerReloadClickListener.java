/*
 * Debounced click handler, installed by StickerPagerFragment$$ViewBinder on the reload text, that
 * calls the pager fragment's onReloadClick to request the sticker groups again.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PagerReloadClickListener extends DebouncingOnClickListener {
    final StickerPagerFragment$$ViewBinder binder;
    final StickerPagerFragment fragment;

    PagerReloadClickListener(StickerPagerFragment$$ViewBinder binder, StickerPagerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override public void doClick(android.view.View view) {
        fragment.onReloadClick();
    }
}
