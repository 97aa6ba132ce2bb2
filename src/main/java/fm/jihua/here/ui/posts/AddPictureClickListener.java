/*
 * Forwards a debounced click on its view to the add-posts activity's onAddPictureClick handler;
 * the view binder passed in is kept alongside the target activity.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPictureClickListener extends DebouncingOnClickListener {

    final AddPostsActivity$$ViewBinder binder;
    final AddPostsActivity activity;

    AddPictureClickListener(AddPostsActivity$$ViewBinder binder, AddPostsActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.onAddPictureClick();
    }
}
