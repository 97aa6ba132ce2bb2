/*
 * Bridges a rendered post bitmap to sharing. It writes the bitmap to a new JPEG file created for
 * the activity, then asks the ShareHelper to share that file together with the post, text and
 * target.
 */
package fm.jihua.here.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import fm.jihua.here.http.api.Post;
import fm.jihua.here.image.ImageUtils;
import fm.jihua.here.post.ShareTarget;
import fm.jihua.here.ui.posts.BitmapCallback;

import java.io.File;

class ShareBitmapCallback implements BitmapCallback {
    final ShareHelper shareHelper;
    final Activity activity;
    final Post post;
    final String text;
    final ShareTarget target;

    ShareBitmapCallback(ShareHelper shareHelper, Activity activity, Post post, String text, ShareTarget target) {
        this.shareHelper = shareHelper;
        this.activity = activity;
        this.post = post;
        this.text = text;
        this.target = target;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        final File imageFile = FileUtils.createImageFile(activity, ".jpg");
        // The bitmap is saved at quality 100 before sharePostImage is called, so the file already
        // holds the image when it is handed on.
        ImageUtils.saveBitmap(bitmap, imageFile.getAbsolutePath(), Bitmap.CompressFormat.JPEG, 100);
        shareHelper.sharePostImage(activity, post, text, imageFile, target);
    }
}
