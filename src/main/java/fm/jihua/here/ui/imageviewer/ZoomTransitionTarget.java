/*
 * Picasso target for closing the viewer with a zoom-out. Once the current image's bitmap arrives,
 * it hides the pager and the index label, zooms the bitmap back to the rectangle stored in the
 * current ImageInfo, and fades the background out at the same time. ZoomEndCallback finishes the
 * activity when the zoom ends; if loading fails, the activity finishes at once with the zoom view
 * hidden.
 */
package fm.jihua.here.ui.imageviewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import fm.jihua.here.utils.AnimationUtils2;

class ZoomTransitionTarget implements Target {
    final ImageViewerActivity activity;


    ZoomTransitionTarget(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, LoadedFrom aq) {
        // A null bitmap triggers nothing, so the viewer stays as it is.
        if (bitmap != null) {
            activity.mViewPager.setVisibility(View.GONE);
            activity.mIndexTextView.setAnimation(AnimationUtils2.createPopAnimation(false));
            activity.mIndexTextView.setVisibility(View.GONE);
            final ImageInfo info = activity.imageInfos.get(activity.mViewPager.getCurrentItem());
            activity.mZoomAnimationView.startZoomOut(bitmap, info.width, info.height, info.left, info.top, new ZoomEndCallback(this));
            // The fade runs from opaque to transparent over 300 ms, and setFillAfter keeps the
            // background transparent after it ends rather than restoring it.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            alphaAnimation.setFillAfter(true);
            activity.mBgImageView.startAnimation(alphaAnimation);
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        activity.mZoomAnimationView.setVisibility(View.INVISIBLE);
        activity.finishWithoutAnimation();
    }

}
