/*
 * Callback interface with a single onVoteSuccess method; VoteLayout keeps one, set through
 * setOnVoteListener.
 */
package fm.jihua.here.ui.posts.views;

public interface VoteListener {
    void onVoteSuccess();
}
