/*
 * Immutable value that carries a Post, its favorable and opposed vote counts, and a flag read
 * through isFavorable. All four values are fixed at construction and exposed only through getters.
 */
package fm.jihua.here.event;

import fm.jihua.here.http.api.Post;

public class VoteEvent {

    private final Post post;
    private final int favorableCount;
    private final int opposedCount;
    private final boolean favorable;

    public VoteEvent(Post post, int favorableCount, int opposedCount, boolean favorable) {
        this.post = post;
        this.favorableCount = favorableCount;
        this.opposedCount = opposedCount;
        this.favorable = favorable;
    }

    public Post getPost() {
        return post;
    }

    public int getFavorableCount() {
        return favorableCount;
    }

    public int getOpposedCount() {
        return opposedCount;
    }

    public boolean isFavorable() {
        return favorable;
    }
}
