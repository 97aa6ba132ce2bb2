/*
 * Forwards a click on its bound view to SharePopupHelper.onQQZoneClick, with the inherited
 * debouncing dropping repeat clicks that come too quickly.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupQzoneClickListener extends DebouncingOnClickListener {
  final SharePopupHelper$$ViewBinder binder;
  final SharePopupHelper owner;

  SharePopupQzoneClickListener(SharePopupHelper$$ViewBinder binder, SharePopupHelper owner)
  {
    this.binder = binder;
    this.owner = owner;
  }

  @Override
  public void doClick(View view)
  {
    this.owner.onQQZoneClick();
  }
}
