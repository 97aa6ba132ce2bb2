/*
 * Called when the delete handle of a selected sticker is touched.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import fm.jihua.here.http.api.Sticker;

public interface OnStickerDeleteListener {
    void onStickerDelete(StickerView stickerView, Sticker sticker);
}
