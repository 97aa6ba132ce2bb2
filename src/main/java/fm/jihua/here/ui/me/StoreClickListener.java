/*
 * Debounced click listener that forwards any click on its view to MeFragment.onStoreClick; its
 * base class suppresses repeated clicks in quick succession.
 */
package fm.jihua.here.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  StoreClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onStoreClick();
  }
}
