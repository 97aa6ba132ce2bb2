/*
 * Forwards a click on its bound view to ChooseLocationTagActivity.onMyLocationClick; the
 * DebouncingOnClickListener base class drops repeat clicks that arrive too quickly.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyLocationClickListener extends DebouncingOnClickListener
{
  final ChooseLocationTagActivity$$ViewBinder binder;
  final ChooseLocationTagActivity target;

  MyLocationClickListener(ChooseLocationTagActivity$$ViewBinder binder, ChooseLocationTagActivity target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onMyLocationClick();
  }
}
