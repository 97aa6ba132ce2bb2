/*
 * Runnable that puts a post's first image into the post view. When the post has images, it shows
 * the image view and loads the URL with Picasso, capped at two thirds of the screen width and the
 * matching height. When it has none, it hides the view.
 */
package fm.jihua.here.ui.posts.views;

import android.graphics.Bitmap;
import android.view.View;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Image;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.ui.posts.photo.ScaleDownTransformation;

class PostImageBinder implements Runnable {
    final PostView view;
    final Post post;

    PostImageBinder(final PostView view, final Post post) {
        this.view = view;
        this.post = post;
    }

    @Override
    public void run() {
        if (post.images.size() > 0) {
            Image image = post.images.get(0);
            // Integer division comes first: a 1080px screen gives 1080 / 3 = 360, times 2 gives
            // 720.
            int maxWidth = (int) (view.getResources().getDisplayMetrics().widthPixels / 3 * 2f);
            // Keeps the aspect ratio: an 800x600 image at a width of 720 gives 600·720/800 = 540.
            int maxHeight = (int) ((float) (image.height * maxWidth) / image.width);
            view.mIvImage.setImage(image);
            view.mIvImage.setIsPostList(false);
            view.mIvImage.setVisibility(View.VISIBLE);
            // onlyScaleDown leaves smaller images at their own size, and RGB_565 uses 2 bytes per
            // pixel instead of 4 for ARGB_8888.
            com.squareup.picasso.Picasso.with(view.mIvImage.getContext()).load(image.url)
                    .transform(new ScaleDownTransformation())
                    .placeholder(R.drawable.image_loading_placeholder)
                    .config(Bitmap.Config.RGB_565)
                    .resize(maxWidth, maxHeight)
                    .onlyScaleDown()
                    .into(view.mIvImage);
        } else {
            view.mIvImage.setVisibility(View.GONE);
        }
    }
}
