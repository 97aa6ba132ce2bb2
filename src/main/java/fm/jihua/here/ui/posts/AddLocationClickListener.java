/*
 * Debounced click handler that forwards each tap on its view to the activity's onAddLocationClick,
 * keeping the binder and activity it was built with.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLocationClickListener extends DebouncingOnClickListener {
    final AddPostsActivity$$ViewBinder binder;
    final AddPostsActivity activity;

    AddLocationClickListener(final AddPostsActivity$$ViewBinder binder, final AddPostsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onAddLocationClick();
    }
}
