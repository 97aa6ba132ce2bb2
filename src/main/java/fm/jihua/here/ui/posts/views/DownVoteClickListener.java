/*
 * Handles a tap on the down-vote arrow for one post. It acts only when the post's voteStatus is 0
 * and neither arrow is selected. In that case it either applies the vote locally and schedules the
 * server request, or shows a prompt explaining why voting is blocked.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.api.Post;

class DownVoteClickListener implements View.OnClickListener {
    final VoteLayout layout;
    final Post post;
    final boolean canVote;
    final boolean operable;

    DownVoteClickListener(VoteLayout layout, Post post, boolean canVote, boolean operable) {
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
                    layout.voteClickListener.onVote(false);
                }
                // Sound id 2 is the down clip loaded in VoteLayout.onAttachedToWindow. It is
                // passed the APP_SOUND preference, which defaults to true.
                layout.soundPlayer.playSound(2, AppPrefs.getBoolean("APP_SOUND", true));
                layout.applyDownVote(post);
                // The request runs 400 ms later on the up arrow's handler. The optimistic count
                // and the bounce are already on screen by then.
                layout.mIvUpVote.postDelayed(new DownVoteRequestRunnable(this), 400);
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
