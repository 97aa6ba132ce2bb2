/*
 * Picasso target for the main photo. It shows the progress bar while the photo loads and hides it
 * on failure. On success it puts the bitmap into the GPU image view and schedules
 * PhotoLayoutRunnable.
 */
package fm.jihua.here.ui.posts.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class PhotoLoadTarget implements Target {
    final PhotoProcessActivity activity;

    PhotoLoadTarget(PhotoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.mIvPhoto.setImage(bitmap);
        // The layout math runs 100 ms later on the view's message queue rather than inside this
        // callback; the runnable also hides the progress bar.
        activity.mIvPhoto.postDelayed(new PhotoLayoutRunnable(this, bitmap), 100);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        activity.mPbLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        activity.mPbLoading.setVisibility(View.VISIBLE);
    }
}
