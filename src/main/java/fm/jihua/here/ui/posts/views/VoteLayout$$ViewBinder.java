/*
 * Butter Knife binder for VoteLayout. bind finds the up arrow, the count view and the down arrow
 * by id, casts them into the target's fields, and sets a VoteCountClickListener on the count.
 * unbind nulls the three fields.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class VoteLayout$$ViewBinder<T extends VoteLayout> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mIvUpVote = finder.castView(finder.findRequiredView(source, R.id.up_vote, "field 'mIvUpVote'"), R.id.up_vote, "field 'mIvUpVote'");
        // The count view is kept in a local because it needs both a cast and a listener. The
        // arrows get their listeners later, from VoteLayout.bindVoteState.
        View view = finder.findRequiredView(source, R.id.vote_count, "field 'mTvVoteCount' and method 'onVoteCountClick'");
        target.mTvVoteCount = finder.castView(view, R.id.vote_count, "field 'mTvVoteCount'");
        view.setOnClickListener(new VoteCountClickListener(this, target));
        target.mIvDownVote = finder.castView(finder.findRequiredView(source, R.id.down_vote, "field 'mIvDownVote'"), R.id.down_vote, "field 'mIvDownVote'");
    }

    @Override
    public void unbind(T target) {
        target.mIvUpVote = null;
        target.mTvVoteCount = null;
        target.mIvDownVote = null;
    }
}
