/*
 * Debounced click listener that forwards each click on its bound view to the comment view's
 * onContentClick; it stores the binder but does not read it in the code shown.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentViewBinder_ContentClick2 extends DebouncingOnClickListener {
  final CommentView$$ViewBinder binder;
  final CommentView target;

  CommentViewBinder_ContentClick2(CommentView$$ViewBinder binder, CommentView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onContentClick();
  }
}
