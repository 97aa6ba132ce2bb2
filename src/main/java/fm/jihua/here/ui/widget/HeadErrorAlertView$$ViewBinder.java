/*
 * Fills the mTvTitle and mTvMessage fields of a HeadErrorAlertView by looking up each required
 * view by id in source and casting it; unbind sets both back to null.
 */
package fm.jihua.here.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HeadErrorAlertView$$ViewBinder<T extends HeadErrorAlertView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558540, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131558540, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131558767, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, 2131558767, "field 'mTvMessage'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMessage = null;
  }
}
