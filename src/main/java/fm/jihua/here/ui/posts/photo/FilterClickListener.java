/*
 * Routes a debounced tap on the filter tab layout to PhotoProcessActivity.onFilterClick, which
 * switches the activity to its filter panel.
 */
package fm.jihua.here.ui.posts.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterClickListener extends DebouncingOnClickListener {
  final PhotoProcessActivity$$ViewBinder binder;
  final PhotoProcessActivity activity;

  FilterClickListener(PhotoProcessActivity$$ViewBinder binder, PhotoProcessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFilterClick();
  }
}
