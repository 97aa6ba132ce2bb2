/*
 * Finds the required agree button in the activity's view and attaches an AgreeClickListener that
 * reaches onAgreeClick; unbind has no fields to clear.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class RuleActivity$$ViewBinder<T extends RuleActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agree_btn, "method 'onAgreeClick'");
    view.setOnClickListener(
      new AgreeClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
  }
}
