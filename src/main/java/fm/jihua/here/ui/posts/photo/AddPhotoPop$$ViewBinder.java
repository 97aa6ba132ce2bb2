/*
 * ButterKnife binder for AddPhotoPop. bind looks up five views by id in the source, casts and
 * stores them in the popup's fields, and attaches a listener object holding this binder and the
 * target to each of the four text views, whose description strings name the handler method. unbind
 * clears the five fields again.
 */
package fm.jihua.here.ui.posts.photo;

import android.view.View;

import butterknife.ButterKnife;
import fm.jihua.here.R;

public class AddPhotoPop$$ViewBinder<T extends AddPhotoPop> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the description string when the id is absent, so each of
		// these views must exist in the layout being bound.
		view = finder.findRequiredView(source, R.id.rv_latest_image, "field 'mRvLatestImage'");
		target.mRvLatestImage = finder.castView(view, R.id.rv_latest_image, "field 'mRvLatestImage'");
		view = finder.findRequiredView(source, R.id.tv_photograph, "field 'mTvPhotograph' and method 'onPhotographClick'");
		target.mTvPhotograph = finder.castView(view, R.id.tv_photograph, "field 'mTvPhotograph'");
		view.setOnClickListener(new PhotographClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_select_picture, "field 'mTvSelectPicture' and method 'onSelectPictureClick'");
		target.mTvSelectPicture = finder.castView(view, R.id.tv_select_picture, "field 'mTvSelectPicture'");
		view.setOnClickListener(new SelectPictureClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancelClick'");
		target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
		view.setOnClickListener(new CancelClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onDeleteClick'");
		target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
		view.setOnClickListener(new DeleteClickListener(this, target));
	}

	/**
	 * Only the fields are cleared; the listeners set on the views stay attached.
	 */
	@Override public void unbind(T target) {
		target.mRvLatestImage = null;
		target.mTvPhotograph = null;
		target.mTvSelectPicture = null;
		target.mTvCancel = null;
		target.mTvDelete = null;
	}
}
