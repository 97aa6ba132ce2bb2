/*
 * Connects ImageViewerActivity's annotated view fields to the views in its inflated layout: bind
 * looks each one up by resource id, fails if it is absent, and casts it to the field's type, while
 * unbind drops the references.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ImageViewerActivity$$ViewBinder<T extends fm.jihua.here.ui.imageviewer.ImageViewerActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field is resolved on its own; the quoted description names the field in the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, 2131558525, "field 'mBgImageView'");
    target.mBgImageView = finder.castView(view, 2131558525, "field 'mBgImageView'");
    view = finder.findRequiredView(source, 2131558527, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131558527, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131558528, "field 'mIndexTextView'");
    target.mIndexTextView = finder.castView(view, 2131558528, "field 'mIndexTextView'");
    view = finder.findRequiredView(source, 2131558524, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, 2131558524, "field 'mRootLayout'");
    view = finder.findRequiredView(source, 2131558526, "field 'mZoomAnimationView'");
    target.mZoomAnimationView = finder.castView(view, 2131558526, "field 'mZoomAnimationView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the activity no longer references its views once unbound.
    target.mBgImageView = null;
    target.mViewPager = null;
    target.mIndexTextView = null;
    target.mRootLayout = null;
    target.mZoomAnimationView = null;
  }
}
