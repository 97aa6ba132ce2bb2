/*
 * Forwards a debounced click to the fragment's onRootClick handler; DebouncingOnClickListener
 * drops rapid repeat clicks.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RootClickListener extends DebouncingOnClickListener {

    final PostCommentsFragment$$ViewBinder binder;
    final PostCommentsFragment fragment;

    RootClickListener(PostCommentsFragment$$ViewBinder binder, PostCommentsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRootClick();
    }
}
