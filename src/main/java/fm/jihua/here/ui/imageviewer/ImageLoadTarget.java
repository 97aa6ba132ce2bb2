package fm.jihua.here.ui.imageviewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import fm.jihua.here.R;

/**
 * The enter target: zooms the loaded image in from its thumbnail rectangle while the background
 * fades in, then shows the pager (through ZoomBitmapCallback).
 */
class ImageLoadTarget implements Target {
    final ImageViewerActivity activity;

    ImageLoadTarget(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, LoadedFrom loadedFrom) {
        if (bitmap != null) {
            activity.setStatusBarColor(activity.getResources().getColor(R.color.primary_dark));
            ImageInfo info = activity.imageInfos.get(activity.enterPosition);
            activity.mZoomAnimationView.setVisibility(View.VISIBLE);
            activity.mZoomAnimationView.zoomIn(bitmap, info.width, info.height, info.left,
                    info.top, new ZoomBitmapCallback(this, bitmap));
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setFillBefore(true);
            animation.setFillAfter(true);
            animation.setFillEnabled(true);
            activity.mBgImageView.setVisibility(View.VISIBLE);
            activity.mBgImageView.startAnimation(animation);
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        activity.showBitmap(null);
        activity.mBgImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }
}
