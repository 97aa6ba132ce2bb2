/*
 * Debounced share-popup click handler that forwards to SharePopupHelper.onShareWechatFriendsClick;
 * DebouncingOnClickListener turns a quick double tap into one call.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareWechatFriendsClickListener extends DebouncingOnClickListener {
    final SharePopupHelper$$ViewBinder binder;
    final SharePopupHelper helper;

    ShareWechatFriendsClickListener(SharePopupHelper$$ViewBinder binder, SharePopupHelper helper){this.binder = binder;this.helper=helper;}

    @Override
    public void doClick(View view) {
        helper.onShareWechatFriendsClick();
    }
}
