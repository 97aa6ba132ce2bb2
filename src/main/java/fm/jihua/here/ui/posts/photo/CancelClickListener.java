/*
 * Routes a debounced tap to AddPhotoPop.onCancelClick. The AddPhotoPop view binder builds it with
 * itself and the pop.
 */
package fm.jihua.here.ui.posts.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final AddPhotoPop$$ViewBinder binder;
  final AddPhotoPop pop;

  CancelClickListener(AddPhotoPop$$ViewBinder binder, AddPhotoPop pop) {
    this.binder = binder;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    pop.onCancelClick();
  }
}
