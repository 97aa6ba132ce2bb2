/*
 * Fills the four view fields of the location tag row holder from the given source, failing if any
 * id is absent, and nulls all four fields again on unbind.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class LocationTagListAdapter$FirstViewHolder$$ViewBinder<T extends LocationTagListAdapter$FirstViewHolder> implements ViewBinder<T> {
  /**
   * Fields are bound in the order of the ids below, each through findRequiredView and castView.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_checked_icon, "field 'mIvCheckedIcon'");
    target.mIvCheckedIcon = finder.castView(view, R.id.iv_checked_icon, "field 'mIvCheckedIcon'");
    view = finder.findRequiredView(source, R.id.tv_edit_loc, "field 'mTvEditLoc'");
    target.mTvEditLoc = finder.castView(view, R.id.tv_edit_loc, "field 'mTvEditLoc'");
    view = finder.findRequiredView(source, R.id.tv_loc_name, "field 'mTvLocName'");
    target.mTvLocName = finder.castView(view, R.id.tv_loc_name, "field 'mTvLocName'");
    view = finder.findRequiredView(source, R.id.tv_location_hint, "field 'mTvLocationHint'");
    target.mTvLocationHint = finder.castView(view, R.id.tv_location_hint, "field 'mTvLocationHint'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvCheckedIcon = null;
    target.mTvEditLoc = null;
    target.mTvLocName = null;
    target.mTvLocationHint = null;
  }
}
