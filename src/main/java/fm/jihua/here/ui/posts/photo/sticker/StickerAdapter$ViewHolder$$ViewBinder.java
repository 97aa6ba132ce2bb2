/*
 * Binds the ViewHolder's mIvSticker field to the image view found in the item layout, and nulls it
 * on unbind so the holder drops the view reference.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.view.View;

import butterknife.ButterKnife;

public class StickerAdapter$ViewHolder$$ViewBinder<T extends StickerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558849, "field 'mIvSticker'");
        target.mIvSticker = finder.castView(view, 2131558849, "field 'mIvSticker'");
    }

    @Override public void unbind(T target) {
        target.mIvSticker = null;
    }
}
