/*
 * Binds GuideActivity's twenty view fields from a view source and wires a click listener on the
 * start text; unbind drops those field references again. bind must run after the layout exists in
 * source, because every lookup is required. The ids and field names here must stay in step with
 * the @Bind annotations on GuideActivity and its layout.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.ButterKnife;

public class GuideActivity$$ViewBinder<T extends fm.jihua.here.ui.main.GuideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps. findRequiredView fetches the view by id and fails with
   * the quoted description if it is absent. castView then converts it to the field's declared
   * type, failing with the same description on a mismatch. The lookups are independent, so their
   * order does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558551, "field 'mIvStart01'");
    target.mIvStart01 = finder.castView(view, 2131558551, "field 'mIvStart01'");
    view = finder.findRequiredView(source, 2131558552, "field 'mIvStart02'");
    target.mIvStart02 = finder.castView(view, 2131558552, "field 'mIvStart02'");
    view = finder.findRequiredView(source, 2131558553, "field 'mIvStart03'");
    target.mIvStart03 = finder.castView(view, 2131558553, "field 'mIvStart03'");
    view = finder.findRequiredView(source, 2131558554, "field 'mIvStart04'");
    target.mIvStart04 = finder.castView(view, 2131558554, "field 'mIvStart04'");
    view = finder.findRequiredView(source, 2131558555, "field 'mIvStart05'");
    target.mIvStart05 = finder.castView(view, 2131558555, "field 'mIvStart05'");
    view = finder.findRequiredView(source, 2131558556, "field 'mIvStart06'");
    target.mIvStart06 = finder.castView(view, 2131558556, "field 'mIvStart06'");
    view = finder.findRequiredView(source, 2131558557, "field 'mIvStart07'");
    target.mIvStart07 = finder.castView(view, 2131558557, "field 'mIvStart07'");
    view = finder.findRequiredView(source, 2131558558, "field 'mIvStart08'");
    target.mIvStart08 = finder.castView(view, 2131558558, "field 'mIvStart08'");
    view = finder.findRequiredView(source, 2131558559, "field 'mIvStart09'");
    target.mIvStart09 = finder.castView(view, 2131558559, "field 'mIvStart09'");
    view = finder.findRequiredView(source, 2131558560, "field 'mIvStart10'");
    target.mIvStart10 = finder.castView(view, 2131558560, "field 'mIvStart10'");
    view = finder.findRequiredView(source, 2131558561, "field 'mIvStart11'");
    target.mIvStart11 = finder.castView(view, 2131558561, "field 'mIvStart11'");
    view = finder.findRequiredView(source, 2131558562, "field 'mIvStart12'");
    target.mIvStart12 = finder.castView(view, 2131558562, "field 'mIvStart12'");
    view = finder.findRequiredView(source, 2131558563, "field 'mIvStart13'");
    target.mIvStart13 = finder.castView(view, 2131558563, "field 'mIvStart13'");
    view = finder.findRequiredView(source, 2131558564, "field 'mIvHere'");
    target.mIvHere = finder.castView(view, 2131558564, "field 'mIvHere'");
    view = finder.findRequiredView(source, 2131558549, "field 'mLayoutPic'");
    target.mLayoutPic = finder.castView(view, 2131558549, "field 'mLayoutPic'");
    // This one view serves both a field and a click binding, so the description names both, and
    // the same view object receives the listener below.
    view = finder.findRequiredView(source, 2131558568, "field 'mTvStartHere' and method 'onClickStart'");
    target.mTvStartHere = finder.castView(view, 2131558568, "field 'mTvStartHere'");
    // The listener is built from this binder and the target activity, so it holds both for when
    // tv_start_here is clicked.
    view.setOnClickListener(new fm.jihua.here.ui.main.GuideStartClickListener(this, target));
    view = finder.findRequiredView(source, 2131558550, "field 'mIvPicBg'");
    target.mIvPicBg = finder.castView(view, 2131558550, "field 'mIvPicBg'");
    view = finder.findRequiredView(source, 2131558566, "field 'mTvPostsCount'");
    target.mTvPostsCount = finder.castView(view, 2131558566, "field 'mTvPostsCount'");
    view = finder.findRequiredView(source, 2131558567, "field 'mTvStartLocation'");
    target.mTvStartLocation = finder.castView(view, 2131558567, "field 'mTvStartLocation'");
    view = finder.findRequiredView(source, 2131558565, "field 'mNumberView'");
    target.mNumberView = finder.castView(view, 2131558565, "field 'mNumberView'");
  }

  /**
   * Nulls exactly the twenty fields that bind assigned. The click listener set on the start view
   * is not removed here.
   */
  @Override public void unbind(T target) {
    target.mIvStart01 = null;
    target.mIvStart02 = null;
    target.mIvStart03 = null;
    target.mIvStart04 = null;
    target.mIvStart05 = null;
    target.mIvStart06 = null;
    target.mIvStart07 = null;
    target.mIvStart08 = null;
    target.mIvStart09 = null;
    target.mIvStart10 = null;
    target.mIvStart11 = null;
    target.mIvStart12 = null;
    target.mIvStart13 = null;
    target.mIvHere = null;
    target.mLayoutPic = null;
    target.mTvStartHere = null;
    target.mIvPicBg = null;
    target.mTvPostsCount = null;
    target.mTvStartLocation = null;
    target.mNumberView = null;
  }
}
