/*
 * Binds the map view, the school label, the next-step button and the support label into
 * PortalActivity by numeric view id. It also installs a PortalBindClickListener on the button so
 * that clicks reach onBindClick. unbind clears all four fields.
 */
package fm.jihua.here.ui.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PortalActivity$$ViewBinder<T extends fm.jihua.here.ui.me.PortalActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558579, "field 'mMapview'");
    target.mMapview = finder.castView(view, 2131558579, "field 'mMapview'");
    view = finder.findRequiredView(source, 2131558837, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, 2131558837, "field 'mTvSchool'");
    view = finder.findRequiredView(source, 2131558649, "field 'mTvNextStep' and method 'onBindClick'");
    target.mTvNextStep = finder.castView(view, 2131558649, "field 'mTvNextStep'");
    // The listener goes on the raw found view; as a debounced listener, it suppresses rapid
    // repeated taps on the button.
    view.setOnClickListener(
      new PortalBindClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131558838, "field 'mTvKefu'");
    target.mTvKefu = finder.castView(view, 2131558838, "field 'mTvKefu'");
  }

  @Override public void unbind(T target) {
    target.mMapview = null;
    target.mTvSchool = null;
    target.mTvNextStep = null;
    target.mTvKefu = null;
  }
}
