/*
 * Wires the fragment's three bound views: each is looked up by resource id in the given source and
 * cast into the target's field, and the root gets a debounced click listener that calls
 * onRootClick. unbind nulls the same three fields, so the target holds no views once its view is
 * torn down.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PostCommentsFragment$$ViewBinder<T extends PostCommentsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558524, "field 'mRoot' and method 'onRootClick'");
    target.mRoot = finder.castView(view, 2131558524, "field 'mRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRootClick();
      }
    });
    view = finder.findRequiredView(source, 2131558627, "field 'mPbContent'");
    target.mPbContent = finder.castView(view, 2131558627, "field 'mPbContent'");
    view = finder.findRequiredView(source, 2131558585, "field 'mListView'");
    target.mListView = finder.castView(view, 2131558585, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mRoot = null;
    target.mPbContent = null;
    target.mListView = null;
  }
}
