/*
 * Pairs a Comment with a Post in one event. Both public fields are final, set once by the
 * constructor, and may be null.
 */
package fm.jihua.here.event;

import fm.jihua.here.http.api.Comment;
import fm.jihua.here.http.api.Post;

public class CommentPostEvent {

    public final Comment comment;
    public final Post post;

    public CommentPostEvent(Comment comment, Post post) {
        this.comment = comment;
        this.post = post;
    }
}
