/*
 * Debounced click listener that forwards each click on its bound view to the post view's
 * onImageClick; it stores the binder but does not read it in the code shown.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostViewImageClick extends DebouncingOnClickListener {
  final PostView$$ViewBinder binder;
  final PostView target;

  PostViewImageClick(PostView$$ViewBinder binder, PostView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onImageClick();
  }
}
