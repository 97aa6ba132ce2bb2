/*
 * ButterKnife binder for the picture cell holder: bind finds the required iv_image view in the
 * source and stores it in mIvImage, failing if it is missing, and unbind sets the field back to
 * null.
 */
package fm.jihua.here.ui.posts.photo;

import android.view.View;

import butterknife.ButterKnife;
import fm.jihua.here.R;

public class AddPictureAdapter$ImageViewHolder$$ViewBinder<T extends AddPictureAdapter$ImageViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
		target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
	}

	@Override public void unbind(T target) {
		target.mIvImage = null;
	}
}
