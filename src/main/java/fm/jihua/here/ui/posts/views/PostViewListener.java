/*
 * Callbacks a post view raises: post actions, clicks and long clicks on a post, clicks on
 * sub-views, location tag clicks, and image clicks with the tapped image view.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;
import android.widget.ImageView;

import fm.jihua.here.http.api.Image;
import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.http.api.Post;

public interface PostViewListener {

    void onPostAction();

    // post item click
    void onPostClick(Post post);

    void onPostLongClick(Post post);

    /**
     * Receives the clicked sub-view itself, such as the share view passed by
     * PostViewShareCallback.
     */
    void onPostViewClick(View v);

    // location click
    void onLocationClick(LocationTag locationTag);

    void onImageClick(ImageView imageView, Image image);
}
