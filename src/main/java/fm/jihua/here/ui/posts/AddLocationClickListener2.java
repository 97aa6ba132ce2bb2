/*
 * Debounced click handler, created with the activity's view binder, that calls
 * AddPostsActivity.onAddLocationClick() for each click that passes the debounce.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLocationClickListener2 extends DebouncingOnClickListener {
    final AddPostsActivity$$ViewBinder binder;
    final AddPostsActivity activity;

    AddLocationClickListener2(AddPostsActivity$$ViewBinder binder, AddPostsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAddLocationClick();
    }
}
