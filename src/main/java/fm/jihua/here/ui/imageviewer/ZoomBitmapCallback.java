/*
 * Holds a bitmap until a zoom animation completes, then hands it for display to the activity
 * reached through the host target.
 */
package fm.jihua.here.ui.imageviewer;

import android.graphics.Bitmap;

class ZoomBitmapCallback implements ZoomCallback {
    final Bitmap bitmap;
    final ImageLoadTarget host;

    ZoomBitmapCallback(ImageLoadTarget host, Bitmap bitmap) {
        this.host = host;
        this.bitmap = bitmap;
    }

    @Override
    public void onComplete() {
        host.activity.showBitmap(bitmap);
    }
}
