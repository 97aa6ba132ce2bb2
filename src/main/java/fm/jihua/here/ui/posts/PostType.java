/*
 * Kinds of post list a PostsPresenter can load, each paired with a fixed integer code from 1 to 8.
 */
package fm.jihua.here.ui.posts;

public enum PostType {

    all(1),
    hot(2),
    topicAll(3),
    topicHot(4),
    keyLocationAll(5),
    keyLocationHot(6),
    myPosts(7),
    myComments(8);

    private int value;

    PostType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
