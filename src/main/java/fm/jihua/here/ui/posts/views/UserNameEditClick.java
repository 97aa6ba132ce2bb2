/*
 * Debounced click listener that forwards each click on its bound view to the name edit view's
 * onEditNameClick; it stores the binder but does not read it in the code shown.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserNameEditClick extends DebouncingOnClickListener {
  final UserNameEditView$$ViewBinder binder;
  final UserNameEditView target;

  UserNameEditClick(UserNameEditView$$ViewBinder binder, UserNameEditView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onEditNameClick();
  }
}
