/*
 * Debounced click handler that forwards a tap to PostsActivity.onClickNewest;
 * DebouncingOnClickListener turns a quick repeat tap into a single call.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewestClickListener extends DebouncingOnClickListener {
    final PostsActivity$$ViewBinder binder;
    final PostsActivity activity;

    NewestClickListener(PostsActivity$$ViewBinder binder, PostsActivity activity){this.binder = binder;this.activity=activity;}

    @Override
    public void doClick(View view) {
        activity.onClickNewest();
    }
}
