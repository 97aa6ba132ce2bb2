/*
 * Binds StickerPagerFragment's tab container, ViewPager, tab scroll view, reload text and progress
 * bar to views found in its layout, and wires a debounced PagerReloadClickListener on the reload
 * text. unbind nulls all five, which lets StickerGroupsCallback tell through mPbLoading that a
 * response came after the views were gone.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.view.View;

import butterknife.ButterKnife;

public class StickerPagerFragment$$ViewBinder<T extends StickerPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558690, "field 'mLayoutStickerName'");
        target.mLayoutStickerName = finder.castView(view, 2131558690, "field 'mLayoutStickerName'");
        view = finder.findRequiredView(source, 2131558527, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, 2131558527, "field 'mViewpager'");
        view = finder.findRequiredView(source, 2131558689, "field 'mHsStickerName'");
        target.mHsStickerName = finder.castView(view, 2131558689, "field 'mHsStickerName'");
        view = finder.findRequiredView(source, 2131558626, "field 'mTvReload' and method 'onReloadClick'");
        target.mTvReload = finder.castView(view, 2131558626, "field 'mTvReload'");
        view.setOnClickListener(new PagerReloadClickListener(this, target));
        view = finder.findRequiredView(source, 2131558584, "field 'mPbLoading'");
        target.mPbLoading = finder.castView(view, 2131558584, "field 'mPbLoading'");
    }

    @Override public void unbind(T target) {
        target.mLayoutStickerName = null;
        target.mViewpager = null;
        target.mHsStickerName = null;
        target.mTvReload = null;
        target.mPbLoading = null;
    }
}
