/*
 * Binds MainActivity's views and click handlers onto a MainActivity instance. bind looks up each
 * view in the source through the Finder, casts it to the type of the target field, and stores it
 * on the target. For views that carry a handler, it also attaches a listener that calls the
 * matching target method. unbind clears the same fields again. bind must therefore run before the
 * target touches any of these fields.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that carries the description string when the view
    // is absent, so every view listed here must exist in the source. castView then converts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, 2131558588, "field 'mSmartTabView'");
    target.mSmartTabView = finder.castView(view, 2131558588, "field 'mSmartTabView'");
    view = finder.findRequiredView(source, 2131558540, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131558540, "field 'mTvTitle'");
    // A view with a handler gets a DebouncingOnClickListener, which drops rapid repeat clicks and
    // forwards the rest to the target method. The clicked view passed as p0 is ignored.
    view = finder.findRequiredView(source, 2131558602, "field 'mTvNewest' and method 'onClickNewest'");
    target.mTvNewest = finder.castView(view, 2131558602, "field 'mTvNewest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickNewest();
        }
      });
    view = finder.findRequiredView(source, 2131558604, "field 'mTvHot' and method 'onClickHot'");
    target.mTvHot = finder.castView(view, 2131558604, "field 'mTvHot'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickHot();
        }
      });
    view = finder.findRequiredView(source, 2131558530, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131558530, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131558589, "field 'mIvTabHere' and method 'onTabHereClick'");
    target.mIvTabHere = finder.castView(view, 2131558589, "field 'mIvTabHere'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabHereClick();
        }
      });
    view = finder.findRequiredView(source, 2131558591, "field 'mIvTabDiscovery'");
    target.mIvTabDiscovery = finder.castView(view, 2131558591, "field 'mIvTabDiscovery'");
    view = finder.findRequiredView(source, 2131558594, "field 'mIvTabMe'");
    target.mIvTabMe = finder.castView(view, 2131558594, "field 'mIvTabMe'");
    view = finder.findRequiredView(source, 2131558600, "field 'mLayoutTitleTab'");
    target.mLayoutTitleTab = finder.castView(view, 2131558600, "field 'mLayoutTitleTab'");
    view = finder.findRequiredView(source, 2131558595, "field 'mTvNotificationCount'");
    target.mTvNotificationCount = finder.castView(view, 2131558595, "field 'mTvNotificationCount'");
    view = finder.findRequiredView(source, 2131558592, "field 'mIvDiscoveryRedPoint'");
    target.mIvDiscoveryRedPoint = finder.castView(view, 2131558592, "field 'mIvDiscoveryRedPoint'");
    view = finder.findRequiredView(source, 2131558597, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, 2131558597, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, 2131558407, "field 'mLayoutBottom'");
    // mLayoutBottom is declared as a plain View, so the found view is stored without castView. The
    // same holds for mLayoutTabDivider below.
    target.mLayoutBottom = view;
    view = finder.findRequiredView(source, 2131558599, "field 'mLayoutTitleTabWrapper'");
    target.mLayoutTitleTabWrapper = finder.castView(view, 2131558599, "field 'mLayoutTitleTabWrapper'");
    view = finder.findRequiredView(source, 2131558605, "field 'mLayoutTabDivider'");
    target.mLayoutTabDivider = view;
    view = finder.findRequiredView(source, 2131558606, "field 'mIvTriangle'");
    target.mIvTriangle = finder.castView(view, 2131558606, "field 'mIvTriangle'");
    // The newest and hot wrappers are bound separately but both route to the same
    // onTabWrapperClick.
    view = finder.findRequiredView(source, 2131558601, "field 'mLayoutNewestWrapper' and method 'onTabWrapperClick'");
    target.mLayoutNewestWrapper = finder.castView(view, 2131558601, "field 'mLayoutNewestWrapper'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabWrapperClick();
        }
      });
    view = finder.findRequiredView(source, 2131558603, "field 'mLayoutHotWrapper' and method 'onTabWrapperClick'");
    target.mLayoutHotWrapper = finder.castView(view, 2131558603, "field 'mLayoutHotWrapper'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabWrapperClick();
        }
      });
    view = finder.findRequiredView(source, 2131558596, "field 'mIvTabBackground'");
    target.mIvTabBackground = finder.castView(view, 2131558596, "field 'mIvTabBackground'");
    // This is a method-only binding: the view gets a click listener but no field. The same view is
    // collected again into mTabs at the end.
    view = finder.findRequiredView(source, 2131558590, "method 'onTabDiscoveryClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabDiscoveryClick();
        }
      });
    view = finder.findRequiredView(source, 2131558593, "method 'onTabMeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabMeClick();
        }
      });
    // mTabs reuses the views that back onTabHereClick, onTabDiscoveryClick and onTabMeClick, in
    // that order. List indices 0, 1 and 2 therefore line up with the tab index that MainActivity
    // passes to selectTab.
    target.mTabs = Finder.listOf(
      (View) finder.findRequiredView(source, 2131558589, "field 'mTabs'"), 
      (View) finder.findRequiredView(source, 2131558590, "field 'mTabs'"), 
      (View) finder.findRequiredView(source, 2131558593, "field 'mTabs'"));
  }

  /**
   * Nulls every field set in bind, mTabs included, so the target stops holding the views; the
   * click listeners themselves stay on the views.
   */
  @Override public void unbind(T target) {
    target.mSmartTabView = null;
    target.mTvTitle = null;
    target.mTvNewest = null;
    target.mTvHot = null;
    target.mToolbar = null;
    target.mIvTabHere = null;
    target.mIvTabDiscovery = null;
    target.mIvTabMe = null;
    target.mLayoutTitleTab = null;
    target.mTvNotificationCount = null;
    target.mIvDiscoveryRedPoint = null;
    target.mLayoutTitle = null;
    target.mLayoutBottom = null;
    target.mLayoutTitleTabWrapper = null;
    target.mLayoutTabDivider = null;
    target.mIvTriangle = null;
    target.mLayoutNewestWrapper = null;
    target.mLayoutHotWrapper = null;
    target.mIvTabBackground = null;
    target.mTabs = null;
  }
}
