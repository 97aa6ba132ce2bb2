/*
 * Immutable value that pairs a post id with its comment count and reply count; every field is set
 * once in the constructor.
 */
package fm.jihua.here.event;

public class CommentCountEvent {

    private final int commentsCount;
    private final int repliesCount;
    private final String postId;

    public CommentCountEvent(int commentsCount, int repliesCount, String postId) {
        this.commentsCount = commentsCount;
        this.repliesCount = repliesCount;
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    /**
     * Returns commentsCount, the same value as getCommentsCount. getReplyCount likewise returns
     * the same value as getRepliesCount.
     */
    public int getCommentCount() {
        return commentsCount;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public int getReplyCount() {
        return repliesCount;
    }
}
