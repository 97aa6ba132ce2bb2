/*
 * Finds fifteen views in the activity layout by id, casts each to the type of its matching field
 * and assigns it, and wires click listeners on the reload and send views that lead back to the
 * activity. unbind clears the same fields. The third argument of each lookup names the field, and
 * for the two clickable views also the method, so a missing or mistyped view fails with that
 * description.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class PostCommentsActivity$$ViewBinder<T extends fm.jihua.here.ui.posts.PostCommentsActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent from source, so every one of these views
		// must exist in the layout.
		view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
		target.mViewpager = finder.castView(view, R.id.mViewpager, "field 'mViewpager'");
		view = finder.findRequiredView(source, R.id.mLayoutToolbar, "field 'mLayoutToolbar'");
		target.mLayoutToolbar = finder.castView(view, R.id.mLayoutToolbar, "field 'mLayoutToolbar'");
		view = finder.findRequiredView(source, R.id.mPbContent, "field 'mPbContent'");
		target.mPbContent = finder.castView(view, R.id.mPbContent, "field 'mPbContent'");
		view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload' and method 'onReloadClick'");
		target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
		// The listener goes on view before the variable is reused for the next lookup, so it must
		// stay directly after the mTvReload lookup.
		view.setOnClickListener(new ReloadClickListener(this, target));
		view = finder.findRequiredView(source, R.id.mEditComment, "field 'mEditComment'");
		target.mEditComment = finder.castView(view, R.id.mEditComment, "field 'mEditComment'");
		view = finder.findRequiredView(source, R.id.mTvSend, "field 'mTvSend' and method 'onSendClick'");
		target.mTvSend = finder.castView(view, R.id.mTvSend, "field 'mTvSend'");
		// Same order rule as for mTvReload: the listener must be attached before view is
		// reassigned.
		view.setOnClickListener(new SendClickListener(this, target));
		view = finder.findRequiredView(source, R.id.mTvCount, "field 'mTvCount'");
		target.mTvCount = finder.castView(view, R.id.mTvCount, "field 'mTvCount'");
		view = finder.findRequiredView(source, R.id.mLayoutBottom, "field 'mLayoutBottom'");
		target.mLayoutBottom = finder.castView(view, R.id.mLayoutBottom, "field 'mLayoutBottom'");
		view = finder.findRequiredView(source, R.id.mLayoutRoot, "field 'mLayoutRoot'");
		target.mLayoutRoot = finder.castView(view, R.id.mLayoutRoot, "field 'mLayoutRoot'");
		view = finder.findRequiredView(source, R.id.mIvCommentAvatar, "field 'mIvCommentAvatar'");
		target.mIvCommentAvatar = finder.castView(view, R.id.mIvCommentAvatar, "field 'mIvCommentAvatar'");
		view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.mTvTitleOnlyUsedForNotice, "field 'mTvTitleOnlyUsedForNotice'");
		target.mTvTitleOnlyUsedForNotice = finder.castView(view, R.id.mTvTitleOnlyUsedForNotice, "field 'mTvTitleOnlyUsedForNotice'");
		view = finder.findRequiredView(source, R.id.mLayoutTitle, "field 'mLayoutTitle'");
		target.mLayoutTitle = finder.castView(view, R.id.mLayoutTitle, "field 'mLayoutTitle'");
		view = finder.findRequiredView(source, R.id.mNameEditView, "field 'mNameEditView'");
		target.mNameEditView = finder.castView(view, R.id.mNameEditView, "field 'mNameEditView'");
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listeners set in bind stay on the views.
		target.mToolbar = null;
		target.mViewpager = null;
		target.mLayoutToolbar = null;
		target.mPbContent = null;
		target.mTvReload = null;
		target.mEditComment = null;
		target.mTvSend = null;
		target.mTvCount = null;
		target.mLayoutBottom = null;
		target.mLayoutRoot = null;
		target.mIvCommentAvatar = null;
		target.mTvTitle = null;
		target.mTvTitleOnlyUsedForNotice = null;
		target.mLayoutTitle = null;
		target.mNameEditView = null;
	}
}
