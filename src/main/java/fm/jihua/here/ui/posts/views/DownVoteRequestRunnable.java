/*
 * Sends the delayed down-vote request for the post held by a DownVoteClickListener, using a
 * VoteCallback built with false for an oppose vote.
 */
package fm.jihua.here.ui.posts.views;

class DownVoteRequestRunnable implements Runnable {
    final DownVoteClickListener downVoteListener;

    DownVoteRequestRunnable(DownVoteClickListener downVoteListener) {
        this.downVoteListener = downVoteListener;
    }

    @Override
    public void run() {
        final VoteCallback callback = new VoteCallback(downVoteListener.layout,
                downVoteListener.layout.getContext(), downVoteListener.post, false);
        // A false return from oppose rolls back the optimistic down-vote that applyDownVote
        // displayed.
        if (!downVoteListener.layout.voteService.oppose(downVoteListener.post.getType().getValue(),
                downVoteListener.post.id,
                callback)) {
            downVoteListener.layout.clearDownVote(downVoteListener.post);
        }
    }
}
