/*
 * Binds BindSchoolResultActivity's two views by id, and clears them again on unbind.
 */
package fm.jihua.here.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import fm.jihua.here.R;

public class BindSchoolResultActivity$$ViewBinder<T extends BindSchoolResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, using the quoted field
    // description in its message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolbar'");
    target.mLayoutToolbar = finder.castView(view, R.id.layout_toolbar, "field 'mLayoutToolbar'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.mLayoutToolbar = null;
    target.mTvSchoolName = null;
  }
}
