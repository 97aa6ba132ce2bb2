/*
 * Routes a debounced tap on the confirm view to PhotoProcessActivity.onOkClick, which starts final
 * processing once a filter adapter exists.
 */
package fm.jihua.here.ui.posts.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
  final PhotoProcessActivity$$ViewBinder binder;
  final PhotoProcessActivity activity;

  OkClickListener(PhotoProcessActivity$$ViewBinder binder, PhotoProcessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onOkClick();
  }
}
