/*
 * Turns the asynchronous compression result into a SelectionCallback call. A non-empty path is
 * reported as success, and a null or empty one as compressError with that same path. The image
 * source is used only for logging.
 */
package fm.jihua.here.image.imageselector;

import android.text.TextUtils;

import fm.jihua.here.image.compress.PathCallback;
import fm.jihua.here.utils.Logger;

class ScaleCallback implements PathCallback {
    final ImageSelector selector;
    final ImageSource source;

    ScaleCallback(ImageSelector selector, ImageSource source) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public void onPathReady(String scaledPath) {
        if (!TextUtils.isEmpty(scaledPath)) {
            Logger.logTagged(ImageSelector.TAG, "handleResult from : " + source + ", after scale path:" + scaledPath);
            selector.notifyCallback(ResultCode.none, scaledPath);
        } else {
            Logger.logTagged(ImageSelector.TAG, "handleResult from : " + source + ", after scale path: error");
            selector.notifyCallback(ResultCode.compressError, scaledPath);
        }
    }
}
