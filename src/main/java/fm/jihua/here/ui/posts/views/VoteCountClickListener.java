/*
 * Click handler for the vote count that forwards to VoteLayout.onVoteCountClick. Extending Butter
 * Knife's DebouncingOnClickListener filters out rapid repeat clicks.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteCountClickListener extends DebouncingOnClickListener {
    final VoteLayout$$ViewBinder binder;
    final VoteLayout layout;

    VoteCountClickListener(VoteLayout$$ViewBinder binder, VoteLayout layout) {
        this.binder = binder;
        this.layout = layout;
    }

    @Override
    public void doClick(View v) {
        layout.onVoteCountClick();
    }
}
