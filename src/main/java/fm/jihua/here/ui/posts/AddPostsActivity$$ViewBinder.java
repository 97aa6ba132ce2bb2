package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class AddPostsActivity$$ViewBinder<T extends AddPostsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.layout_add_pic, "field 'mLayoutAddPic'");
    target.mLayoutAddPic = view;
    view = finder.findRequiredView(source, R.id.iv_add_picture, "field 'mIvAddPicture'");
    target.mIvAddPicture = finder.castView(view, R.id.iv_add_picture, "field 'mIvAddPicture'");
    view = finder.findRequiredView(source, R.id.iv_image_icon, "field 'mIvImageIcon' and method 'onAddPictureClick'");
    target.mIvImageIcon = finder.castView(view, R.id.iv_image_icon, "field 'mIvImageIcon'");
    view.setOnClickListener(
      new AddPictureClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_loc_icon, "field 'mIvLocIcon' and method 'onAddLocationClick'");
    target.mIvLocIcon = finder.castView(view, R.id.iv_loc_icon, "field 'mIvLocIcon'");
    view.setOnClickListener(
      new AddLocationClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_location_name, "field 'mTvLocationName' and method 'onAddLocationClick'");
    target.mTvLocationName = finder.castView(view, R.id.tv_location_name, "field 'mTvLocationName'");
    view.setOnClickListener(
      new AddLocationClickListener2(this, target)
    );
    view = finder.findRequiredView(source, R.id.name_edit_view, "field 'mNameEditView'");
    target.mNameEditView = finder.castView(view, R.id.name_edit_view, "field 'mNameEditView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEditContent = null;
    target.mLayoutAddPic = null;
    target.mIvAddPicture = null;
    target.mIvImageIcon = null;
    target.mIvLocIcon = null;
    target.mTvLocationName = null;
    target.mNameEditView = null;
  }
}
