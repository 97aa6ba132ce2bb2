/*
 * Wires PostsActivity's annotated view fields to their views through ButterKnife. bind looks up
 * each required view by resource id in the source, casts it to the field's type and stores it on
 * the target. It also attaches debounced click listeners that forward taps on the newest and hot
 * tabs to onClickNewest and onClickHot. unbind sets the same fifteen fields back to null so the
 * activity drops its view references. bind must run before any of these fields or click handlers
 * are used.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import fm.jihua.here.R;

public class PostsActivity$$ViewBinder<T extends PostsActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent. The description names both the field
    // and the click method, so that error points at everything that needed this view.
    view = finder.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onClickNewest'");
    target.mTvNewest = finder.castView(view, R.id.tv_newest, "field 'mTvNewest'");
    // The listener goes on the view found above before `view` is reused for the next id.
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClickNewest
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickNewest();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'mTvHot' and method 'onClickHot'");
    target.mTvHot = finder.castView(view, R.id.tv_hot, "field 'mTvHot'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickHot();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_title_tab, "field 'mLayoutTitleTab'");
    target.mLayoutTitleTab = finder.castView(view, R.id.layout_title_tab, "field 'mLayoutTitleTab'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, R.id.layout_container, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    // mLayoutTitle is declared as a plain View, so it is stored without a cast; mLayoutTabDivider
    // below is handled the same way.
    target.mLayoutTitle = view;
    view = finder.findRequiredView(source, R.id.pb_content, "field 'mPbContent'");
    target.mPbContent = finder.castView(view, R.id.pb_content, "field 'mPbContent'");
    view = finder.findRequiredView(source, R.id.tv_retry, "field 'mTvRetry'");
    target.mTvRetry = finder.castView(view, R.id.tv_retry, "field 'mTvRetry'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_tab_wrapper, "field 'mLayoutTitleTabWrapper'");
    target.mLayoutTitleTabWrapper = finder.castView(view, R.id.layout_title_tab_wrapper, "field 'mLayoutTitleTabWrapper'");
    view = finder.findRequiredView(source, R.id.iv_triangle, "field 'mIvTriangle'");
    target.mIvTriangle = finder.castView(view, R.id.iv_triangle, "field 'mIvTriangle'");
    view = finder.findRequiredView(source, R.id.layout_tab_divider, "field 'mLayoutTabDivider'");
    target.mLayoutTabDivider = view;
    view = finder.findRequiredView(source, R.id.layout_newest_wrapper, "field 'mLayoutNewestWrapper'");
    target.mLayoutNewestWrapper = finder.castView(view, R.id.layout_newest_wrapper, "field 'mLayoutNewestWrapper'");
    view = finder.findRequiredView(source, R.id.layout_hot_wrapper, "field 'mLayoutHotWrapper'");
    target.mLayoutHotWrapper = finder.castView(view, R.id.layout_hot_wrapper, "field 'mLayoutHotWrapper'");
    view = finder.findRequiredView(source, R.id.iv_tab_background, "field 'mIvTabBackground'");
    target.mIvTabBackground = finder.castView(view, R.id.iv_tab_background, "field 'mIvTabBackground'");
  }

  /**
   * Clears every field that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvNewest = null;
    target.mTvHot = null;
    target.mLayoutTitleTab = null;
    target.mToolbar = null;
    target.mLayoutContainer = null;
    target.mLayoutTitle = null;
    target.mPbContent = null;
    target.mTvRetry = null;
    target.mTvTitle = null;
    target.mLayoutTitleTabWrapper = null;
    target.mIvTriangle = null;
    target.mLayoutTabDivider = null;
    target.mLayoutNewestWrapper = null;
    target.mLayoutHotWrapper = null;
    target.mIvTabBackground = null;
  }
}
