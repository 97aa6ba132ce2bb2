/*
 * Callback that VoteLayout's arrow handlers call before applying a vote; favor is true for
 * up-votes and false for down-votes.
 */
package fm.jihua.here.ui.posts.views;

public interface VoteClickListener {
    void onVote(boolean favor);
}
