package fm.jihua.here.ui.imageviewer;

import com.squareup.picasso.Target;

/**
 * The enter target of ImageViewerActivity, which implements its callbacks; ZoomBitmapCallback
 * reaches the activity through it.
 */
abstract class ImageLoadTarget implements Target {
    final ImageViewerActivity activity;

    ImageLoadTarget(ImageViewerActivity activity) {
        this.activity = activity;
    }
}
