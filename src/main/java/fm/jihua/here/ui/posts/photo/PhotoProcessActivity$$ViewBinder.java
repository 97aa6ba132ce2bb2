/*
 * Binds PhotoProcessActivity's views by resource id and connects four clickable ones to listener
 * classes that call back into the activity. bind must run after the content view is set, because
 * every lookup is required and Butter Knife throws when a view is missing. unbind clears the same
 * eleven fields.
 */
package fm.jihua.here.ui.posts.photo;

import android.view.View;

import butterknife.ButterKnife;

public class PhotoProcessActivity$$ViewBinder<T extends PhotoProcessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView casts the found view to the field's type; the description string only appears
        // in the error thrown when the view is absent.
        target.mIvPhoto = finder.castView(finder.findRequiredView(source, 2131558612, "field 'mIvPhoto'"), 2131558612, "field 'mIvPhoto'");
        target.mRvImageFilter = finder.castView(finder.findRequiredView(source, 2131558614, "field 'mRvImageFilter'"), 2131558614, "field 'mRvImageFilter'");
        target.mPbLoading = finder.castView(finder.findRequiredView(source, 2131558584, "field 'mPbLoading'"), 2131558584, "field 'mPbLoading'");
        View confirmView;
        // For views with a click handler, the view is looked up once and kept in a local. It is
        // then both cast into the field and given its listener.
        confirmView = finder.findRequiredView(source, 2131558617, "field 'mIvConfirm' and method 'onOkClick'");
        target.mIvConfirm = finder.castView(confirmView, 2131558617, "field 'mIvConfirm'");
        // The listener holds this binder and the target; its doClick calls target.onOkClick.
        confirmView.setOnClickListener(new OkClickListener(this, target));
        View backView;
        backView = finder.findRequiredView(source, 2131558616, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = finder.castView(backView, 2131558616, "field 'mIvBack'");
        backView.setOnClickListener(new BackClickListener(this, target));
        target.mFlSticker = finder.castView(finder.findRequiredView(source, 2131558615, "field 'mFlSticker'"), 2131558615, "field 'mFlSticker'");
        View stickerLayoutView;
        stickerLayoutView = finder.findRequiredView(source, 2131558618, "field 'mLayoutSticker' and method 'onStickerClick'");
        target.mLayoutSticker = finder.castView(stickerLayoutView, 2131558618, "field 'mLayoutSticker'");
        // The sticker and filter layouts get listeners that call onStickerClick and onFilterClick,
        // which switch the visible editing panel.
        stickerLayoutView.setOnClickListener(new StickerClickListener(this, target));
        View filterLayoutView;
        filterLayoutView = finder.findRequiredView(source, 2131558620, "field 'mLayoutFilter' and method 'onFilterClick'");
        target.mLayoutFilter = finder.castView(filterLayoutView, 2131558620, "field 'mLayoutFilter'");
        filterLayoutView.setOnClickListener(new FilterClickListener(this, target));
        target.mTvSticker = finder.castView(finder.findRequiredView(source, 2131558619, "field 'mTvSticker'"), 2131558619, "field 'mTvSticker'");
        target.mTvFilter = finder.castView(finder.findRequiredView(source, 2131558621, "field 'mTvFilter'"), 2131558621, "field 'mTvFilter'");
        target.mStickerContainerView = finder.castView(finder.findRequiredView(source, 2131558613, "field 'mStickerContainerView'"), 2131558613, "field 'mStickerContainerView'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind so the activity drops its view references.
        target.mIvPhoto = null;
        target.mRvImageFilter = null;
        target.mPbLoading = null;
        target.mIvConfirm = null;
        target.mIvBack = null;
        target.mFlSticker = null;
        target.mLayoutSticker = null;
        target.mLayoutFilter = null;
        target.mTvSticker = null;
        target.mTvFilter = null;
        target.mStickerContainerView = null;
    }
}
