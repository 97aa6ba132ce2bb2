/*
 * Callback that receives the sticker a user taps in a sticker list.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import fm.jihua.here.http.api.Sticker;

public interface OnStickerSelectListener {
    public void onStickerSelected(Sticker sticker);
}
