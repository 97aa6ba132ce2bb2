/*
 * Picasso target for one sticker image. Once the bitmap arrives it adds the sticker with that
 * bitmap to the activity's sticker container.
 */
package fm.jihua.here.ui.posts.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import fm.jihua.here.http.api.Sticker;

class StickerImageTarget implements Target {
    final Sticker sticker;
    final PhotoProcessActivity activity;

    StickerImageTarget(PhotoProcessActivity activity, Sticker sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.mStickerContainerView.addSticker(sticker, bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
