/*
 * ButterKnife view binder for the guide screen. bind looks up six required views by id in the
 * source, casts each to its field's type and stores it on the target, then attaches a debounced
 * click listener to the start layout. unbind clears the same six fields. layout_post_2 is not
 * bound here, because the activity looks it up itself.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import fm.jihua.here.R;

public class NewGuideActivity$$ViewBinder<T extends NewGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted description goes into the
    // error. castView fails in the same way if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.layout_post_1, "field 'mLayoutPost1'");
    target.mLayoutPost1 = finder.castView(view, R.id.layout_post_1, "field 'mLayoutPost1'");
    view = finder.findRequiredView(source, R.id.layout_post_3, "field 'mLayoutPost3'");
    target.mLayoutPost3 = finder.castView(view, R.id.layout_post_3, "field 'mLayoutPost3'");
    view = finder.findRequiredView(source, R.id.tv_guide_2, "field 'mTvGuide2'");
    target.mTvGuide2 = finder.castView(view, R.id.tv_guide_2, "field 'mTvGuide2'");
    view = finder.findRequiredView(source, R.id.tv_guide_3, "field 'mTvGuide3'");
    target.mTvGuide3 = finder.castView(view, R.id.tv_guide_3, "field 'mTvGuide3'");
    view = finder.findRequiredView(source, R.id.layout_start, "field 'mLayoutStart' and method 'onClickStart'");
    target.mLayoutStart = finder.castView(view, R.id.layout_start, "field 'mLayoutStart'");
    // The listener goes on the view just found for layout_start, so clicks there call the target's
    // onClickStart.
    view.setOnClickListener(new NewGuideClickListener(this, target));
  }

  /**
   * Only the field references are dropped; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mIvBg = null;
    target.mLayoutPost1 = null;
    target.mLayoutPost3 = null;
    target.mTvGuide2 = null;
    target.mTvGuide3 = null;
    target.mLayoutStart = null;
  }
}
