/*
 * Picasso target for one viewer page that shows the fragment's progress bar while the image loads,
 * then hides it and either installs the bitmap with zoom limits or just reports the failure. Both
 * outcomes notify the activity callback, if one is set, with the fragment's page index.
 */
package fm.jihua.here.ui.imageviewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import fm.jihua.here.utils.GraphicsUtils;

class PhotoLoadTarget implements Target {
    final ImageViewerFragment fragment;

    PhotoLoadTarget(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        fragment.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, LoadedFrom aq) {
        fragment.mProgressBar.setVisibility(View.GONE);

        // When the size check fails, the photo view is switched to a software layer before the
        // bitmap is assigned to it.
        if (!GraphicsUtils.fitsMaxTexture(bitmap.getWidth(), bitmap.getHeight())) {
            GraphicsUtils.useSoftwareLayer(fragment.mPhotoView);
        }
        fragment.mPhotoView.setImageBitmap(bitmap);
        fragment.bitmapLocked = true;
        // Zoom limits are set after the bitmap is in place: 1x minimum, 1.75x medium and 3x
        // maximum, kept in ascending order.
        fragment.mPhotoView.setMaximumScale(3);
        fragment.mPhotoView.setMediumScale(1.75f);
        fragment.mPhotoView.setMinimumScale(1);
        fragment.mProgressBar.setVisibility(View.GONE);
        if (fragment.activityCallback != null) {
            fragment.activityCallback.onPageSelected(fragment.pageIndex);
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        fragment.mProgressBar.setVisibility(View.GONE);
        // A failed load still reports the page index, so the activity is notified whether or not
        // an image arrived.
        if (fragment.activityCallback != null) {
            fragment.activityCallback.onPageSelected(fragment.pageIndex);
        }
    }
}
