/*
 * Routes a debounced tap to AddPhotoPop.onSelectPictureClick. The AddPhotoPop view binder builds
 * it with itself and the pop.
 */
package fm.jihua.here.ui.posts.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectPictureClickListener extends DebouncingOnClickListener {
  final AddPhotoPop$$ViewBinder binder;
  final AddPhotoPop pop;

  SelectPictureClickListener(AddPhotoPop$$ViewBinder binder, AddPhotoPop pop) {
    this.binder = binder;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    pop.onSelectPictureClick();
  }
}
