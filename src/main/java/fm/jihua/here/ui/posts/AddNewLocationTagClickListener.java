package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler that forwards taps on the add-new-location-tag control to the activity.
 */
class AddNewLocationTagClickListener extends DebouncingOnClickListener
{
  final ChooseLocationTagActivity$$ViewBinder binder;
  final ChooseLocationTagActivity target;

  AddNewLocationTagClickListener(ChooseLocationTagActivity$$ViewBinder paramViewBinder, ChooseLocationTagActivity paramChooseLocationTagActivity)
  {
    this.binder = paramViewBinder;
    this.target = paramChooseLocationTagActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.target.onAddNewLocationTagClick();
  }
}
