/*
 * Binds ImageViewerFragment's photo and progress-bar fields to views found by resource id in the
 * fragment's view, failing if either is missing; unbind sets both back to null.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ImageViewerFragment$$ViewBinder<T extends fm.jihua.here.ui.imageviewer.ImageViewerFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558665, "field 'mPhotoView'");
    target.mPhotoView = finder.castView(view, 2131558665, "field 'mPhotoView'");
    view = finder.findRequiredView(source, 2131558666, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, 2131558666, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mPhotoView = null;
    target.mProgressBar = null;
  }
}
