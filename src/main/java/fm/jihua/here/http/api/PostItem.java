/*
 * Common type for items in a post list, which only need an id.
 */
package fm.jihua.here.http.api;

public interface PostItem {
    String getId();
}
