/*
 * Wires only the retry click on LocationFailedActivity's layout. With no fields bound, unbind has
 * nothing to clear.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.ButterKnife;

public class LocationFailedActivity$$ViewBinder<T extends fm.jihua.here.ui.main.LocationFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558587, "method 'onRetryClick'");
    view.setOnClickListener(
      new fm.jihua.here.ui.main.LocationFailedRetryClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
