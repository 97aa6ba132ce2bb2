/*
 * Immutable value that carries a Post, the ActionType applied to it and a message string, all
 * fixed at construction.
 */
package fm.jihua.here.event;

import fm.jihua.here.http.api.Post;

public class PostChangeEvent {

    private final Post post;
    private final ActionType action;
    private final String message;

    public PostChangeEvent(Post post, ActionType action, String message, int position) {
        this.post = post;
        this.action = action;
        this.message = message;
    }

    public Post getPost() {
        return post;
    }

    public ActionType getAction() {
        return action;
    }

    /**
     * Returns the same stored field as getAction; either name works.
     */
    public ActionType getActionType() {
        return action;
    }

    public String getMessage() {
        return message;
    }
}
