/*
 * Connects EditLocationTagActivity's toolbar and name field. bind finds each required view by id
 * and casts it into the target's field, failing through findRequiredView if the layout lacks one.
 * unbind sets both fields back to null.
 */
package fm.jihua.here.ui.posts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class EditLocationTagActivity$$ViewBinder<T extends EditLocationTagActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_location_tag, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.et_location_tag, "field 'mEditText'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEditText = null;
  }
}
