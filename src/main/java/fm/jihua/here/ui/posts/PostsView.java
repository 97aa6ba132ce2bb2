/*
 * Receives PostsPresenter outcomes: loaded posts, a failed location, or a failed page load.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.http.api.PostsResult;

public interface PostsView {

    void onPostsLoaded(PostsResult result);

    void onLocationFailed();

    void onLoadFailed(String message, String errorType, int page);
}
