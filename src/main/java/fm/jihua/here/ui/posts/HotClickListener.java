/*
 * Debounced click handler that forwards a tap to PostsActivity.onClickHot;
 * DebouncingOnClickListener drops clicks that arrive in quick succession.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotClickListener extends DebouncingOnClickListener {
    final PostsActivity$$ViewBinder binder;
    final PostsActivity activity;

    HotClickListener(PostsActivity$$ViewBinder binder, PostsActivity activity){this.binder = binder;this.activity=activity;}

    @Override
    public void doClick(View view) {
        activity.onClickHot();
    }
}
