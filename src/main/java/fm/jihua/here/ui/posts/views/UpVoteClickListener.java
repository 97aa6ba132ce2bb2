/*
 * Handles a tap on the up-vote arrow for one post. It acts only when the post's voteStatus is 0
 * and neither arrow is selected. In that case it either applies the vote locally and schedules the
 * server request, or shows a prompt explaining why voting is blocked.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.api.Post;

class UpVoteClickListener implements View.OnClickListener {
    final VoteLayout layout;
    final Post post;
    final boolean canVote;
    final boolean operable;

    UpVoteClickListener(VoteLayout layout, Post post, boolean canVote, boolean operable) {
        this.layout = layout;
        this.post = post;
        this.canVote = canVote;
        this.operable = operable;
    }

    @Override
    public void onClick(View v) {
        if (post.voteStatus == 0 && layout.isVotable()) {
            if (canVote) {
                if (layout.voteClickListener != null) {
                    layout.voteClickListener.onVote(true);
                }
                // Sound id 1 is the up clip loaded in VoteLayout.onAttachedToWindow. It is passed
                // the APP_SOUND preference, which defaults to true.
                layout.soundPlayer.playSound(1, AppPrefs.getBoolean("APP_SOUND", true));
                layout.applyUpVote(post);
                // The favor request runs 400 ms later on the up arrow's handler, after the
                // optimistic count and bounce are shown.
                layout.mIvUpVote.postDelayed(new UpVoteRequestRunnable(this), 400);
            } else {
                // operable holds post.isTopic (see VoteLayout.bindVoteState), so topic posts get
                // the topic prompt and others get the key-location prompt.
                if (operable) {
                    layout.showTopicPrompt();
                } else {
                    layout.showKeylocationPrompt();
                }
            }
        }

    }
}
