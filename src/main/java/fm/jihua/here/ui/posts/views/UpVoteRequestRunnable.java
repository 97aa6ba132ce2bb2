/*
 * Sends the delayed up-vote request for the post held by an UpVoteClickListener, using a
 * VoteCallback built with true for a favor vote.
 */
package fm.jihua.here.ui.posts.views;

class UpVoteRequestRunnable implements Runnable {
    final UpVoteClickListener upVoteListener;

    UpVoteRequestRunnable(UpVoteClickListener upVoteListener) {
        this.upVoteListener = upVoteListener;
    }

    @Override
    public void run() {
        final VoteCallback callback = new VoteCallback(upVoteListener.layout, upVoteListener.layout.getContext(), upVoteListener.post, true);
        // A false return from favor rolls back the optimistic up-vote that applyUpVote displayed.
        if (!upVoteListener.layout.voteService.favor(upVoteListener.post.getType().getValue(), upVoteListener.post.id, callback)) {
            upVoteListener.layout.clearUpVote(upVoteListener.post);
        }
    }
}
