/*
 * Click handler for one sticker thumbnail that passes its sticker to the adapter's current select
 * listener, and does nothing if none is set.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.view.View;

import fm.jihua.here.http.api.Sticker;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final Sticker sticker;

    StickerClickListener(StickerAdapter adapter, Sticker sticker) {
        this.adapter = adapter;
        this.sticker = sticker;
    }

    @Override public void onClick(android.view.View view) {
        if (adapter.listener != null) {
            adapter.listener.onStickerSelected(sticker);
        }
    }
}
