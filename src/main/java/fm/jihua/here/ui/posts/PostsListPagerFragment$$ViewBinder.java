/*
 * Finds the required view pager in the fragment's view by its id, casts it and stores it in
 * mViewpager, failing if the layout lacks it.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class PostsListPagerFragment$$ViewBinder<T extends PostsListPagerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override public void unbind(T target) {
    // Clearing the field drops the fragment's hold on the destroyed view.
    target.mViewpager = null;
  }
}
