/*
 * Binds the list field to the view with id list in the given source, failing if that view is
 * absent, and sets the field back to null on unbind.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class HerePostsFragment$$ViewBinder<T extends HerePostsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
