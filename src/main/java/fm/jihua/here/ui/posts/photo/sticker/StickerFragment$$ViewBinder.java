/*
 * Binds StickerFragment's progress bar, reload text and sticker RecyclerView to views found in its
 * layout, and makes a reload click call onReloadClick through a debounced ReloadClickListener.
 * unbind nulls all three fields, and StickersCallback checks mPbLoading to drop results that
 * arrive after the views are gone.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.view.View;

import butterknife.ButterKnife;

public class StickerFragment$$ViewBinder<T extends StickerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558584, "field 'mPbLoading'");
        target.mPbLoading = finder.castView(view, 2131558584, "field 'mPbLoading'");
        view = finder.findRequiredView(source, 2131558626, "field 'mTvReload' and method 'onReloadClick'");
        target.mTvReload = finder.castView(view, 2131558626, "field 'mTvReload'");
        view.setOnClickListener(new ReloadClickListener(this, target));
        view = finder.findRequiredView(source, 2131558691, "field 'mRvSticker'");
        target.mRvSticker = finder.castView(view, 2131558691, "field 'mRvSticker'");
    }

    @Override public void unbind(T target) {
        target.mPbLoading = null;
        target.mTvReload = null;
        target.mRvSticker = null;
    }
}
