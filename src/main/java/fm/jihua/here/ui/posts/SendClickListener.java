/*
 * Debounced click handler, created with the view binder, that calls
 * PostCommentsActivity.onSendClick() for each click that passes the debounce.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendClickListener extends DebouncingOnClickListener {
    final PostCommentsActivity$$ViewBinder binder;
    final PostCommentsActivity activity;

    SendClickListener(PostCommentsActivity$$ViewBinder binder, PostCommentsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSendClick();
    }
}
