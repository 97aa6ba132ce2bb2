/*
 * Debounced share-popup click handler that forwards to SharePopupHelper.oncShareQQClick;
 * DebouncingOnClickListener turns a quick double tap into one call.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareQQClickListener extends DebouncingOnClickListener {
    final SharePopupHelper$$ViewBinder binder;
    final SharePopupHelper helper;

    ShareQQClickListener(SharePopupHelper$$ViewBinder binder, SharePopupHelper helper){this.binder = binder;this.helper=helper;}

    @Override
    public void doClick(View view) {
        helper.oncShareQQClick();
    }
}
