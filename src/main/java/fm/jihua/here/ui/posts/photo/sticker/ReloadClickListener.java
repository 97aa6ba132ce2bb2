/*
 * Debounced click handler, installed by StickerFragment$$ViewBinder on the reload text, that calls
 * StickerFragment.onReloadClick to clear the loading flag and fetch stickers again.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadClickListener extends DebouncingOnClickListener {
    final StickerFragment$$ViewBinder binder;
    final StickerFragment fragment;

    ReloadClickListener(StickerFragment$$ViewBinder binder, StickerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override public void doClick(android.view.View view) {
        fragment.onReloadClick();
    }
}
